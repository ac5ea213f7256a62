/*
 * Shows quizzes in a RecyclerView, one card per quiz, and passes taps to the OnQuizClickListener
 * if one is set. The caller assigns quizzes and then notifies the adapter. Each view holder reads
 * that same list both when binding and when clicked, so the list should not change without a
 * notify. Each card shows the title, plus either an ended label or the reformatted start time.
 */
package app.fragment

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.CardTwoTextBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.quiz.QuizListApiResponse
import tech.gartaro.medinc.cv.CustomTV

class QuizListAdapter(
    private val application: Application
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is optional, and while it is null, taps do nothing.
     */
    var listener: OnQuizClickListener? = null


    var quizzes: List<QuizListApiResponse> = emptyList()


    interface OnQuizClickListener {
        fun onQuizClick(quiz: QuizListApiResponse)
    }

    inner class QuizViewHolder(val binding: CardTwoTextBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        init {
            binding.rootView.setOnClickListener {
                // The position is read when the click happens, so it follows any moves since
                // binding.
                // A row being removed or rebound has no position, and its tap is ignored.
                if (adapterPosition != RecyclerView.NO_POSITION)
                    listener?.onQuizClick(quizzes[adapterPosition])
            }
        }


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as QuizViewHolder).binding.secondTv.text = quizzes[position].title
        // A quiz counts as ended when result_published is yes in any letter case, such as YES, or
        // when the quiz has already been taken.
        val isQuizEnded = quizzes[position].result_published.lowercase() == "yes"
                || quizzes[position].taken

        holder.binding.firstTv.text = if (isQuizEnded) application.getString(R.string.quiz_ended)
        else {
            // The stored 24-hour time is converted into a display form with the day, short month
            // name and a 12-hour clock, so 14:30:00 shows as 02:30 PM. A null or unparsable value
            // shows as an empty string.
            val startTime = quizzes[position].start_time
            val originalFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            if (startTime != null) {
                try {
                    val date: Date? = originalFormat.parse(startTime)
                    val targetFormat = SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.US)
                    targetFormat.format(date!!)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    ""
                }
            } else {
                ""
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.item_quiz_list, parent, false
        )
        // missingId always holds the ID of the view being looked up next, so when a lookup fails,
        // the exception names the view that was not found.
        var missingId = R.id.quizBannerIv
        val quizBannerIv: ImageView? = ViewBindings.findChildViewById(v, R.id.quizBannerIv)
        if (quizBannerIv != null) {
            missingId = R.id.quizTimeTv
            val quizTimeTv: CustomTV? = ViewBindings.findChildViewById(v, R.id.quizTimeTv)
            if (quizTimeTv != null) {
                missingId = R.id.quizTitletv
                val quizTitleTv: CustomTV? = ViewBindings.findChildViewById(v, R.id.quizTitletv)
                if (quizTitleTv != null) {
                    return QuizViewHolder(CardTwoTextBinding(v as CardView, quizBannerIv, quizTimeTv, quizTitleTv))
                }
            }
        }
        val resourceName: String = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getItemCount(): Int {
        return quizzes.size
    }
}
