/*
 * Shows UserClass items in a RecyclerView, each row with a name, an optional description and a
 * radio-style marker for the selected class. The caller assigns userClasses, selectedUserClass and
 * onClassSelectedListener; setting them calls no notify method, so the caller must trigger a
 * rebind itself. Taps reach the listener through the row view's tag, which each bind sets to that
 * row's UserClass.
 */
package app.userclasses.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.UserClass

@Suppress("RemoveRedundantQualifierName")
class UserClassAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE = 0
    }

    var userClasses: List<UserClass> = listOf()
    var onClassSelectedListener: ((UserClass) -> Unit)? = null
    /**
     * Matched against each bound item with ==, so equality rather than identity decides which row
     * shows as selected.
     */
    var selectedUserClass: UserClass? = null

    override fun getItemCount(): Int = userClasses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.view_item_user_class, parent, false)
        return UserClassViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as UserClassViewHolder).apply {
            val userClass = userClasses[position]
            // The click listener is created once per holder, so it reads this tag to report the
            // item currently bound rather than the item bound when the holder was created.
            itemView.tag = userClass
            nameTextView.text = userClass.name
            descriptionTextView.run {
                text = userClass.description
                // An empty or whitespace-only description hides the view as GONE, so the row
                // leaves no space for it.
                isVisible = userClass.description.isNotBlank()
            }
            selectedImageView.setImageResource(
                if (userClass == selectedUserClass) {
                R.drawable.bg_radio_selected
            } else {
                R.drawable.bg_radio_not_selected
            })
        }
    }

    /**
     * The position itself is the id, so an item's id changes whenever it moves in the list.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    inner class UserClassViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Each lookup uses !!, so a layout missing any of these ids fails when the holder is
        // created.
        val nameTextView: TextView = itemView.findViewById<TextView>(R.id.classNameTv)!!
        val descriptionTextView: TextView = itemView.findViewById<TextView>(R.id.descriptionTv)!!
        val selectedImageView: ImageView = itemView.findViewById<ImageView>(R.id.selectedIv)!!

        init {
            // The tag is read only at click time, so the listener always receives whatever the
            // last bind stored.
            itemView.setOnClickListener { v ->
                onClassSelectedListener?.invoke(v?.tag as UserClass)
            }
        }
    }
}
