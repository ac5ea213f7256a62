package app.home

import androidx.lifecycle.Observer
import app.resource.Resource
import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.common.LiveCricketApiResponse
import extensions.ViewUtils
import z9.s_2

/**
 * Only Success updates the card. Loading and failure leave the views as they were.
 */
class CricketLiveObserver<T>(val owner: HomeFragment) : Observer<T> {

    override fun onChanged(response: T) {
        if (response != null) {
            val data = response as Resource<*>

            when(data) {
                is Resource.Success -> {
                    val results = (data.data as LiveCricketApiResponse).result
                    // A null result list changes nothing.
                    results?.forEach { result ->
                        if (result.league_name == "ICC World Cup Women") {
                            owner.binding.cricketLeagueTv.text = result.league_name
                            ViewUtils.show(owner.binding.cricketLiveScoreLL)
                            val awayLogo = s_2.d().e(result.event_away_team_logo)
                            awayLogo.c(R.color.gray)
                            awayLogo.b(owner.binding.awayTeamLogoIv, null)
                            owner.binding.awayTeamNameTv.text = result.event_away_team
                            owner.binding.awayTeamScoreTv.text = result.event_away_final_result
                            val homeLogo = s_2.d().e(result.event_home_team_logo)
                            homeLogo.c(R.color.gray)
                            homeLogo.b(owner.binding.homeTeamLogoIv, null)
                            owner.binding.homeTeamNameTv.text = result.event_home_team
                            owner.binding.homeTeamScoreTv.text = result.event_home_final_result
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
