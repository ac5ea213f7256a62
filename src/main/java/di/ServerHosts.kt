package di

/**
 * The hosts the app talks to, in one place. Each can be changed for a run by a system property
 * (a run against the stubs/ server on 127.0.0.1 sets them); without one, the app's own hosts.
 * Read each time AppComponent builds a Retrofit or injects a fragment, so a property set before
 * the app starts is the one used.
 */
object ServerHosts {
  /** The API server; also the base of the profile's avatar links. */
  val api: String
    get() = System.getProperty("medinc.api.url", "https://api.clinic.example/")

  /** The admin host that serves the images. */
  val image: String
    get() = System.getProperty("medinc.image.url", "https://admin.clinic.example/")

  val mail: String
    get() = System.getProperty("medinc.mail.url", "https://api.mailgun.net/")

  val cricket: String
    get() = System.getProperty("medinc.cricket.url", "https://api.api-cricket.com/")
}
