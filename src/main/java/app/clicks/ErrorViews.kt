package app.clicks

import app.binding.ErrorStateBinding

/** The error block of ErrorView, as RegistrationClickListener reads it. */
val ErrorStateBinding.errorLayout get() = layout
