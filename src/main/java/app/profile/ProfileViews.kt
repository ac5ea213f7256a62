package app.profile

import android.widget.RadioGroup
import app.binding.FragmentProfileUpdateBinding
import retrofit2.HttpException
import tech.gartaro.medinc.R

/*
 * FragmentProfileUpdateBinding keeps its fields' generic names; the profile screen reads its views
 * under the layout's ids (ProfileUpdateFragment) and the observers under names of their own.
 */

// The layout's ids
val FragmentProfileUpdateBinding.anniversaryDatTV get() = errorText
val FragmentProfileUpdateBinding.batchNumberEt get() = notesInput
val FragmentProfileUpdateBinding.chamberAddressEt get() = phoneInput
val FragmentProfileUpdateBinding.displayQrBtn get() = submitButton
val FragmentProfileUpdateBinding.districtAt get() = stateField
val FragmentProfileUpdateBinding.divisionAt get() = cityField
val FragmentProfileUpdateBinding.dobTv get() = hintText
val FragmentProfileUpdateBinding.emailEt get() = nameInput
val FragmentProfileUpdateBinding.femaleRb get() = radioYes
/** The binding keeps no field for the group, so it is looked up by its id. */
val FragmentProfileUpdateBinding.genderRG: RadioGroup get() = root.findViewById(R.id.genderRG)
val FragmentProfileUpdateBinding.maleRb get() = radioNo
val FragmentProfileUpdateBinding.medicalCollegeAt get() = countryField
val FragmentProfileUpdateBinding.profileIv get() = avatar
val FragmentProfileUpdateBinding.progressBarL get() = progressBar
val FragmentProfileUpdateBinding.specialistAt get() = regionField
val FragmentProfileUpdateBinding.topAppBarL get() = topBar
val FragmentProfileUpdateBinding.upazillaEt get() = emailInput
val FragmentProfileUpdateBinding.updateBtn get() = saveButton
val FragmentProfileUpdateBinding.upgradeBmdcBtn get() = cancelButton
val FragmentProfileUpdateBinding.userIdTv get() = footerText
val FragmentProfileUpdateBinding.userMobileTv get() = labelText
val FragmentProfileUpdateBinding.userNameTv get() = subtitleText
val FragmentProfileUpdateBinding.verificationStatusBtn get() = resetButton
val FragmentProfileUpdateBinding.verificationStatusTv get() = titleText

// The observers' names
val FragmentProfileUpdateBinding.avatarView get() = profileIv
val FragmentProfileUpdateBinding.nameView get() = userNameTv
val FragmentProfileUpdateBinding.mobileView get() = userMobileTv
val FragmentProfileUpdateBinding.idView get() = userIdTv
val FragmentProfileUpdateBinding.dobView get() = dobTv
val FragmentProfileUpdateBinding.anniversaryView get() = anniversaryDatTV
val FragmentProfileUpdateBinding.emailView get() = emailEt
val FragmentProfileUpdateBinding.addressView get() = chamberAddressEt
val FragmentProfileUpdateBinding.upazillaView get() = upazillaEt
val FragmentProfileUpdateBinding.districtView get() = districtAt
val FragmentProfileUpdateBinding.divisionView get() = divisionAt
val FragmentProfileUpdateBinding.specialistView get() = specialistAt
val FragmentProfileUpdateBinding.medicalCollageView get() = medicalCollegeAt
val FragmentProfileUpdateBinding.batchNumberView get() = batchNumberEt
val FragmentProfileUpdateBinding.maleRadio get() = maleRb
val FragmentProfileUpdateBinding.femaleRadio get() = femaleRb

/** The failed response and its error body, as the observers read them. */
val HttpException.response get() = response()
val retrofit2.Response<*>.errorBody get() = errorBody()
