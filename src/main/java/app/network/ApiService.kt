/*
 * Declares the app's backend HTTP calls as a Retrofit interface: Retrofit builds the
 * implementation, turns each method's arguments into form fields, query parameters, path segments,
 * multipart parts or a header, and decodes the body into the declared type with the converter the
 * instance is built with. Most methods return an RxJava Single that sends the request when
 * subscribed and emits the decoded body or an error. refreshToken returns a Call instead, and the
 * two suspend functions return a Response so callers can read the status and error body.
 */
package app.network

import io.reactivex.rxjava3.core.Single as h_2
import retrofit2.Call as b_2
import retrofit2.Response as y_2
import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i_2
import retrofit2.http.Multipart as l_2
import retrofit2.http.POST as o_2
import retrofit2.http.Part as q
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2
import retrofit2.http.Streaming as w_2
import retrofit2.http.Url

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import tech.gartaro.medinc.api.apiresponse.SuccessApiResponse
import tech.gartaro.medinc.api.apiresponse.about.AboutContentApiResponse
import tech.gartaro.medinc.api.apiresponse.common.LiveCricketApiResponse
import tech.gartaro.medinc.api.apiresponse.common.MailgunApiResponse
import tech.gartaro.medinc.api.apiresponse.dashboard.InceptaRegStatusApiResponse
import tech.gartaro.medinc.api.apiresponse.dashboard.RegisterDoctorItemApiResponse
import tech.gartaro.medinc.api.apiresponse.dashboard.RegisterInternItemApiResponse
import tech.gartaro.medinc.api.apiresponse.dashboard.UnregisterItemApiResponse
import tech.gartaro.medinc.api.apiresponse.dashboard.VerifyDoctorApiResponse
import tech.gartaro.medinc.api.apiresponse.event.EventApiResponse
import tech.gartaro.medinc.api.apiresponse.gallery.GalleryApiResponse
import tech.gartaro.medinc.api.apiresponse.game.GameItemApiResponse
import tech.gartaro.medinc.api.apiresponse.game.GameLeaderboardApiResponse
import tech.gartaro.medinc.api.apiresponse.game.GamePointApiResponse
import tech.gartaro.medinc.api.apiresponse.game.GameQuestionItemApiResponse
import tech.gartaro.medinc.api.apiresponse.game.GameVideoPlayedApiResponse
import tech.gartaro.medinc.api.apiresponse.game.SubmitGameAnswerApiResponse
import tech.gartaro.medinc.api.apiresponse.home.HomeApiResponse
import tech.gartaro.medinc.api.apiresponse.home.RamadanScheduleApiResponse
import tech.gartaro.medinc.api.apiresponse.invite.InviteApiResponse
import tech.gartaro.medinc.api.apiresponse.namebyid.NameByIdApiResponse
import tech.gartaro.medinc.api.apiresponse.newslist.NewsApiResponse
import tech.gartaro.medinc.api.apiresponse.product.ProductListApiResponse
import tech.gartaro.medinc.api.apiresponse.quiz.QuizLeaderboardApiResponse
import tech.gartaro.medinc.api.apiresponse.quiz.QuizListApiResponse
import tech.gartaro.medinc.api.apiresponse.quiz.QuizPointApiResponse
import tech.gartaro.medinc.api.apiresponse.quiz.QuizQuestionApiRsponse
import tech.gartaro.medinc.api.apiresponse.refreshtoken.RefreshTokenApiResponse
import tech.gartaro.medinc.api.apiresponse.registeruser.RegisterUserApiResponse
import tech.gartaro.medinc.api.apiresponse.resetpass.ResetPasswordApiResponse
import tech.gartaro.medinc.api.apiresponse.userprofile.MigrateInterToDoctorApiResponse
import tech.gartaro.medinc.api.apiresponse.userprofile.UserProfileApiResponse
import tech.gartaro.medinc.api.apiresponse.verifyphone.VerifyPhoneApiResponse

/**
 * Parameter annotations have to suit the method's request kind: Field is only valid under
 * FormUrlEncoded and Part only under Multipart, and every braced name in a path needs a matching
 * Path parameter, or Retrofit rejects the method with an IllegalArgumentException when it first
 * parses it.
 */
interface ApiService {

    //*************************** Login ***************************//
    @e_2
    @o_2("/api/v1/login")
    fun loginCall(
        @c_2("mobile") mobile_number: String,
        @c_2("password") password: String,
    ): h_2<RefreshTokenApiResponse>

    /**
     * Posts the same login form as loginCall, but as a Call the caller can run with execute(),
     * blocking until the response arrives, or enqueue; a Call runs only once, so a retry needs
     * clone().
     */
    @e_2
    @o_2("/api/v1/login")
    fun refreshToken(
        @c_2("mobile") mobile_number: String,
        @c_2("password") password: String,
    ): b_2<RefreshTokenApiResponse>

    /**
     * All three values travel as form fields in the POST body, with tempKey sent under temp_key,
     * so nothing is placed in the URL.
     */
    @e_2
    @o_2("/api/v1/change-password")
    fun changePassword(
        @c_2("password") password: String,
        @c_2("temp_key") tempKey: String,
        @c_2("mobile") mobile_number: String
    ): h_2<ResetPasswordApiResponse>

    //************************* Verify phone ***************************//
    @e_2
    @o_2("/api/v1/verify-mobile")
    fun verifyMobile(
        @c_2("mobile") mobile_number: String
    ): h_2<VerifyPhoneApiResponse>

    /**
     * Unlike verifyMobile, the OTP pair uses v2 paths, and sendOtp carries only the mobile field.
     */
    @e_2
    @o_2("/api/v2/send-otp")
    fun sendOtp(
        @c_2("mobile") mobile_number: String
    ): h_2<SuccessApiResponse>

    /**
     * The code goes as the string otp_code, so leading zeros survive, e.g. 0042 is sent as 0042
     * rather than 42.
     */
    @e_2
    @o_2("/api/v2/verify-otp")
    fun verifyOtp(
        @c_2("mobile") mobile_number: String,
        @c_2("otp_code") otp_code: String
    ): h_2<SuccessApiResponse>


    //*********************** User Register **************************//
    @e_2
    @o_2("/api/v1/registration")
    fun registerUser(
        @c_2("name") name: String,
        @c_2("mobile") mobile_number: String,
        @c_2("password") password: String,
        @c_2("id") employ_id: String,
        @c_2("device_type") device_type: String,
        @c_2("device_id") deviceId: String,
        @c_2("device_token") deviceToken: String,
        @c_2("batch_number") batch: String,
        @c_2("medical_collage") medicalCollegeName: String,
        @c_2("specialist") speciality: String,
        @c_2("user_type") user_type: String,
        @c_2("email") Email: String,
        @c_2("secret") secret_code: String,
        @c_2("dob") dob: String
    ): h_2<RegisterUserApiResponse>


    //****************************** Profile Room *****************************//
    @f_2("/api/v1/profile/")
    fun getUserProfile(
        @t_2("device_type") device_type: String,
        @t_2("device_token") device_token: String,
        @t_2("device_id") device_id: String,
    ): h_2<UserProfileApiResponse>

    /**
     * The unnamed Part must be a MultipartBody.Part that carries its own part name and filename,
     * while each named RequestBody is sent under the name given; since none is nullable, a field
     * the user didn't change still has to be passed as a RequestBody.
     */
    @l_2
    @o_2("/api/v1/profile/update?")
    fun updateProfile(
        @q mediaFile: MultipartBody.Part,
        @q("gender") genderType: RequestBody,
        @q("dob") dob: RequestBody,
        @q("anniversary") anniversary: RequestBody,
        @q("email") email: RequestBody,
        @q("address") address_name: RequestBody,
        @q("upazilla") upazila_name: RequestBody,
        @q("district") district_name: RequestBody,
        @q("division") division_name: RequestBody,
        @q("specialist") speciality: RequestBody,
        @q("medical_collage") medical_college_name: RequestBody,
        @q("batch_number") batch_number: RequestBody
    ): h_2<SuccessApiResponse>

    //******************************* Migrate Inter To Doctor ******************************//
    @e_2
    @o_2("/api/v2/upgrade-to-doctor")
    fun upgradeToDoctor(
        @c_2("dmdc_number") dmdc_number: String
    ): h_2<MigrateInterToDoctorApiResponse>

    //****************Registration Status (Dashboard)******************//
    @f_2("/api/v1/reg-stats")
    fun getRegStats(): h_2<InceptaRegStatusApiResponse>

    //********************* Unregister List ***********************//
    @f_2("/api/v1/reg-stats/unregister/{count}")
    fun getUnregisterList(
        @s_2("count") count: Int,
    ): h_2<List<UnregisterItemApiResponse>>

    /**
     * count fills the path, e.g. count 20 requests /api/v1/reg-stats/my-zone/20; the body must be
     * a JSON array to decode into the List.
     */
    @f_2("/api/v1/reg-stats/my-zone/{count}")
    fun getMyZoneDoctors(
        @s_2("count") count: Int,
    ): h_2<List<RegisterDoctorItemApiResponse>>

    /**
     * page is an Int path segment, e.g. page 2 requests /api/v2/news/2, while getNewsDetails
     * fetches one item by id from a v1 path into the same NewsApiResponse type.
     */
    @f_2("/api/v2/news/{page}")
    fun getNews(
        @s_2("page") page: Int,
    ): h_2<List<NewsApiResponse>>

//****************news details**********************//
    @f_2("/api/v1/news/details/{id}")
    fun getNewsDetails(
        @s_2("id") id: Int,
    ): h_2<NewsApiResponse>


    /**
     * Paged like getNews: page 3 requests /api/v2/gallery/3 and the JSON array becomes a List.
     */
    @f_2("/api/v2/gallery/{page}")
    fun getGallery(
        @s_2("page") page: Int,
    ): h_2<List<GalleryApiResponse>>

    //*** Mail API
    @e_2
    @o_2("/v3/mail.example/messages")
    fun sendMailgunMessage(
        @i_2("Authorization") authorization: String,
        @c_2("from") from: String,
        @c_2("to") to: String,
        @c_2("subject") subject: String,
        @c_2("text") text: String
    ): h_2<MailgunApiResponse>

    // *** Products Api
    @f_2("/api/v2/get-updated-products")
    suspend fun getUpdatedProducts(
        @t_2("last_updated_at") lastUpdatedAt: String
    ): y_2<ProductListApiResponse>


    //*********************************** quick help *********************************//
    @f_2("/api/v2/help-page")
    fun getHelpPage(): h_2<AboutContentApiResponse>

    /**
     * Shares AboutContentApiResponse with getHelpPage, so both pages decode through one type.
     */
    @f_2("/api/v2/about-page")
    fun getAboutContent(): h_2<AboutContentApiResponse>

    //******************** Cricket *******************//
    @f_2("/")
    fun getLiveCricket(
        @t_2("method") method: String,
        @t_2("APIkey") api_key: String
    ): h_2<LiveCricketApiResponse>

    //********************* Game Room - Points ***********************//
    @f_2("/api/v1/games/points")
    fun getGamePoints(): h_2<GamePointApiResponse>

    //************************** Leaderboard ************************//
    @f_2("/api/v1/games/leaderboard-group")
    fun getGameLeaderboard(): h_2<GameLeaderboardApiResponse>

    //********************* Game Room - Games ******************//
    @f_2("/api/v1/games/all")
    fun getAllGames(): h_2<List<GameItemApiResponse>>

    /**
     * gameId fills {id}, e.g. 7 requests /api/v1/games/7/video-played.
     */
    @f_2("/api/v1/games/{id}/video-played?")
    fun getGameVideoPlayed(
        @s_2("id") gameId: Int,
    ): h_2<GameVideoPlayedApiResponse>

    //********************* Game Room - Questions and Answers ***************************//
    @f_2("/api/v1/games/{id}/get-question")
    fun getGameQuestions(
        @s_2("id") gameId: Int,
    ): h_2<List<GameQuestionItemApiResponse>>

    /**
     * The whole answer set must be serialised into one string before the call, since it is sent as
     * the single form field answer; id fills the {id} path segment.
     */
    @e_2
    @o_2("/api/v1/games/{id}/submit-answer")
    fun submitGameAnswer(
        @s_2("id") id: Int,
        @c_2("answer") answer_sheet: String,
    ): h_2<SubmitGameAnswerApiResponse>

    //****************************** Quiz Room *************************//
    @f_2("/api/v1/quizzes/points")
    fun getQuizPoints(): h_2<QuizPointApiResponse>

    /**
     * The quiz calls mirror the game ones under /api/v1/quizzes: points, leaderboard-group, all,
     * get-question and submit-answer, each with its own response type.
     */
    @f_2("/api/v1/quizzes/leaderboard-group")
    fun getQuizLeaderboard(): h_2<QuizLeaderboardApiResponse>

    @f_2("/api/v1/quizzes/all")
    fun getAllQuizzes(): h_2<List<QuizListApiResponse>>

    /**
     * quizId fills {id}, e.g. 4 requests /api/v1/quizzes/4/get-question, and the questions arrive
     * as a JSON array.
     */
    @f_2("/api/v1/quizzes/{id}/get-question")
    fun getQuizQuestions(
        @s_2("id") quizId: Int,
    ): h_2<List<QuizQuestionApiRsponse>>

    /**
     * As with submitGameAnswer the answers go as one string field named answer, but the reply
     * decodes only into SuccessApiResponse.
     */
    @e_2
    @o_2("/api/v1/quizzes/{id}/submit-answer?")
    fun submitQuizAnswer(
        @s_2("id") id: Int,
        @c_2("answer") answer_sheet: String
    ): h_2<SuccessApiResponse>

    //******************* Events ********************//
    @f_2("/api/v1/events/{page}")
    fun getEvents(
        @s_2("page") page: Int,
    ): h_2<List<EventApiResponse>>

    /**
     * Events follow the news pattern: a page-numbered list from getEvents and one item by id here,
     * both decoded as EventApiResponse.
     */
    @f_2("/api/v1/events/details/{id}")
    fun getEventDetails(
        @s_2("id") id: Int,
    ): h_2<EventApiResponse>

    //*************************Invite Link *******************************//
    @f_2("/api/v2/generate-secret-code-for-invitation")
    fun generateInviteSecret(): h_2<InviteApiResponse>

    //Ramadan Schedule
    @f_2("/api/v1/ramadan-schedule")
    fun getRamadanSchedule(): h_2<RamadanScheduleApiResponse>

//************** Home and registration statistics ********************//

    @f_2("/api/v2/home-v2")
    fun getHomeV2():h_2<HomeApiResponse>

    /**
     * count fills the path, e.g. 10 requests /api/v1/reg-stats/doctor/10; the items share
     * RegisterDoctorItemApiResponse with the my-zone and doctor search calls.
     */
    @f_2("/api/v1/reg-stats/doctor/{count}")
    fun getFenveDorStats(
        @s_2("count")count: Int
    ):h_2<List<RegisterDoctorItemApiResponse>>

    /**
     * Intern counterpart of getFenveDorStats, decoding RegisterInternItemApiResponse, the type
     * searchInterns also returns.
     */
    @f_2("/api/v1/reg-stats/intern/{count}")
    fun getInternRegStats(
        @s_2("count")count: Int
    ):h_2<List<RegisterInternItemApiResponse>>

    /**
     * searchValue is a path segment, not a query, so Retrofit percent-encodes it, turning a space
     * into %20 and a slash into %2F rather than splitting it; e.g. abc and 20 request
     * /api/v1/reg-stats/search/intern/abc/20.
     */
    @f_2("/api/v1/reg-stats/search/intern/{searchValue}/{count}")
    fun searchInterns(
        @s_2("searchValue") searchValue: String,
        @s_2("count") count: Int
    ):h_2<List<RegisterInternItemApiResponse>>

    /**
     * Same shape as searchInterns for the doctor list, decoding RegisterDoctorItemApiResponse.
     */
    @f_2("/api/v1/reg-stats/search/doctor/{searchValue}/{count}")
    fun searchDoctors(
        @s_2("searchValue") searchValue: String,
        @s_2("count") count: Int
    ):h_2<List<RegisterDoctorItemApiResponse>>

    /**
     * Searches the my-zone list that getMyZoneDoctors pages through, with the same encoding of
     * searchValue.
     */
    @f_2("/api/v1/reg-stats/search/my-zone/{searchValue}/{count}")
    fun searchMyZoneDoctors(
        @s_2("searchValue") searchValue: String,
        @s_2("count") count: Int
    ):h_2<List<RegisterDoctorItemApiResponse>>

    /**
     * The path segment here is unreg, not unregister as in getUnregisterList, though both decode
     * UnregisterItemApiResponse.
     */
    @f_2("/api/v1/reg-stats/search/unreg/{searchValue}/{count}")
    fun searchUnregisteredUsers(
        @s_2("searchValue") searchValue: String,
        @s_2("count") count: Int
    ):h_2<List<UnregisterItemApiResponse>>

    /**
     * doctorId is a String form field named doctor_id, so ids with leading zeros or letters pass
     * unchanged.
     */
    @e_2
    @o_2("/api/v2/verify-doctor-by-emp")
    fun verifyDoctorByEmp(
        @c_2("doctor_id") doctorId: String
    ):h_2<VerifyDoctorApiResponse>

    /**
     * The String id is percent-encoded into the path; this lookup and getNameById differ only in
     * path, both decoding NameByIdApiResponse.
     */
    @f_2("/api/v1/get-emp-name-by-id/{id}")
    fun getEmpNameById(
        @s_2("id") id: String
    ):h_2<NameByIdApiResponse>

    @f_2("/api/v1/get-name-by-id/{id}")
    fun getNameById(
        @s_2("id") id: String
    ):h_2<NameByIdApiResponse>

    /**
     * Streaming stops Retrofit buffering the body, so the ResponseBody reads from the open
     * connection and the caller must consume and close it; fileUrl resolves against the base URL,
     * a full URL replacing it. On a non-2xx status body() is null and errorBody() holds the reply.
     */
    @f_2
    @w_2
    suspend fun downloadFile(@Url fileUrl: String):y_2<ResponseBody>
}
