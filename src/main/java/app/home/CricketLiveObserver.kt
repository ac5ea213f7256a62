/*
 * Observes a live-cricket resource and, on success, fills the home screen's score card for results
 * whose league name equals one fixed string. For each match it shows the card, sets both team
 * names and final results, and loads both team logos with Picasso. Loading, failure and null
 * emissions leave the UI untouched.
 */
package app.home

import androidx.lifecycle.Observer
import app.resource.Resource
import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.common.LiveCricketApiResponse
import extensions.ViewUtils
import com.squareup.picasso.Picasso

class CricketLiveObserver<T>(val owner: HomeFragment) : Observer<T> {

    override fun onChanged(response: T) {
        if (response != null) {
            // Every non-null emission is cast to Resource, so any other type throws here.
            val data = response as Resource<*>

            when(data) {
                is Resource.Success -> {
                    val results = (data.data as LiveCricketApiResponse).result
                    // A null result list does nothing. When several results match, each writes to
                    // the same views, so the last match is what stays on screen.
                    results?.forEach { result ->
                        if (result.league_name == "ICC World Cup Women") {
                            owner.binding.cricketLeaugeName.text = result.league_name
                            ViewUtils.show(owner.binding.cricketLiveScoreLL)
                            val awayLogo = Picasso.get().load(result.event_away_team_logo)
                            // The gray color shows until the logo arrives. The null callback means
                            // load errors are not reported.
                            awayLogo.placeholder(R.color.gray)
                            awayLogo.into(owner.binding.team2Iv, null)
                            owner.binding.team2NaTv.text = result.event_away_team
                            owner.binding.team2ScoreTv.text = result.event_away_final_result
                            val homeLogo = Picasso.get().load(result.event_home_team_logo)
                            homeLogo.placeholder(R.color.gray)
                            homeLogo.into(owner.binding.team1Iv, null)
                            owner.binding.team1NameTv.text = result.event_home_team
                            owner.binding.team1ScoreTv.text = result.event_home_final_result
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
