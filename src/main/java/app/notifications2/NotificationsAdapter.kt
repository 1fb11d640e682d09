/*
 * The rows of the notifications screen (item_notification): title, arrival date and time, text.
 */
package app.notifications2

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.saas.R
import data.NotificationRecord

/**
 * Takes its DiffUtil callback from the caller; DIFF_CALLBACK below matches rows by id and compares
 * their contents with equals.
 */
class NotificationsAdapter(diff: DiffUtil.ItemCallback<NotificationRecord>) :
    ListAdapter<NotificationRecord, RecyclerView.ViewHolder>(diff) {

    /**
     * The holder caches no views, so each bind looks up the three TextViews by id again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val notice = getItem(position)
        val view = holder.itemView
        view.requireViewById<TextView>(R.id.notificationTitle).text = notice.title
        // notice.time is read as epoch milliseconds, as DateUtils.formatDateTime expects, and
        // shown as both date and time in the device's locale.
        view.requireViewById<TextView>(R.id.notificationTime).text =
            DateUtils.formatDateTime(view.context, notice.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
        view.requireViewById<TextView>(R.id.notificationBody).text = notice.body
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NotificationRecord>() {
            // Rows with the same id count as one item, so an edited notice is rebound in place
            // rather than removed and reinserted.
            override fun areItemsTheSame(old: NotificationRecord, new: NotificationRecord) = old.id == new.id

            // A row is rebound only when equals reports that some content changed.
            override fun areContentsTheSame(old: NotificationRecord, new: NotificationRecord) = old == new
        }
    }
}
