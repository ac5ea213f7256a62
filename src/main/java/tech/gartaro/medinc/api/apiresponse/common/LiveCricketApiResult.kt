/*
 * Holds one match event with its home and away teams, league details, final results, run rates and
 * timing, with every value kept as a plain String.
 */
package tech.gartaro.medinc.api.apiresponse.common

/**
 * All 24 properties are non-null, so each must be supplied when an instance is built, and the data
 * class's equals and copy cover every one of them.
 */
data class LiveCricketApiResult(
    val away_team_key:String,
    val country_name:String,
    val event_away_final_result:String,
    val event_away_rr:String,
    val event_away_team:String,
    val event_away_team_logo:String,
    val event_date_start:String,
    val event_date_stop:String,
    val event_home_final_result:String,
    val event_home_rr:String,
    val event_home_team:String,
    val event_home_team_logo:String,
    val event_key:String,
    val event_live:String,
    val event_service_away:String,
    val event_service_home:String,
    val event_status:String,
    val event_status_info:String,
    val event_time:String,
    val home_team_key:String,
    val league_key:String,
    val league_name:String,
    val league_round:String,
    val league_season:String
)
