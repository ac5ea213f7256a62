package navigation

import android.content.Context
import android.content.Intent
import tech.gartaro.medinc.featauth.AuthActivity
import tech.gartaro.medinc.featcommon.CommonActivity
import tech.gartaro.medinc.featcommon.main.MainActivity
import tech.gartaro.medinc.featgame.GamesActivity
import tech.gartaro.medinc.featnews.NewsActivity
import tech.gartaro.medinc.featproduct.productlist.ProductListActivity
import tech.gartaro.medinc.featquiz.QuizActivity

/** Opens the app's screens; each container activity picks its first fragment from the extras. */
object Navigator {

    /** The login screen, as the only screen left (after logout or a reset). */
    @JvmStatic
    fun navigateToLogin(context: Context) = startFresh(context, AuthActivity::class.java)

    /** The main screen, as the only screen left (after login, registration or a reset). */
    @JvmStatic
    fun navigate(context: Context) = startFresh(context, MainActivity::class.java)

    /**
     * Opens the screen named by [destination]: news and events (with [id] for their details) in
     * NewsActivity, the product lists in ProductListActivity, every other name in CommonActivity.
     */
    @JvmStatic
    fun openSection(context: Context, destination: String, id: String? = null) {
        val intent = when (destination) {
            "eventScreen", "newsScreen", "newsDetailsScreen", "eventDetailsScreen" ->
                Intent(context, NewsActivity::class.java)
                    .putExtra("destination", destination)
                    .putExtra("id", id)

            "productSearchBrands", "productSearchGeneric", "productSearchClass" ->
                Intent(context, ProductListActivity::class.java)
                    .putExtra("productSearchTypeKey", destination)

            else -> Intent(context, CommonActivity::class.java).putExtra("destination", destination)
        }
        context.startActivity(intent)
    }

    /** The news or events list ("newsScreen" / "eventScreen"). */
    @JvmStatic
    fun openFeedScreen(context: Context, destination: String) = openSection(context, destination)

    @JvmStatic
    fun openGames(context: Context) = context.startActivity(Intent(context, GamesActivity::class.java))

    @JvmStatic
    fun openQuiz(context: Context) = context.startActivity(Intent(context, QuizActivity::class.java))

    private fun startFresh(context: Context, activity: Class<*>) {
        val intent = Intent(context, activity)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }
}
