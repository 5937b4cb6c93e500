/*
 * Forwards a view click to one of several screen handlers chosen by kind. Target and payload are
 * cast to the types that kind expects, so a wrong pairing throws ClassCastException when the click
 * happens.
 */
package app.diagnostic3

import android.view.View
import app.list.TrainersListAdapter
import ru.ixviza.androidapp.model.domain.banner.DiagnosticBannerModel
import ru.ixviza.androidapp.model.domain.learning.UserClass
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import ru.ixviza.androidapp.presentation.screens.diagnostic.tasklist.DiagnosticTaskListFragment
import topics.TopicListAdapter
import app.userclasses.ui.UserClassAdapter

// kind selects which screen's click is forwarded and how target and payload are read
class ClickDispatcher(private val target : Any,private val payload : Any,private val kind : Int) : View.OnClickListener{

    override fun onClick(view: View){
        if (kind == 0){
            (target as DiagnosticTaskListFragment).presenter.onBannerClick(payload as DiagnosticBannerModel)
            return
        }
        if (kind == 1){
            (target as TopicListAdapter).onTopicClick?.invoke(payload as Topic)
            return
        }
        if (kind == 2){
            (target as TrainersListAdapter).trainerClickListener?.invoke(payload as Trainer)
            return
        }

        // Any kind other than 0, 1 or 2 is the user class case: target is the clicked view, its
        // tag holds the UserClass, and payload is the adapter.
        val target = target as View
        // A view with no tag is ignored, and a tag of another type throws on this cast.
        val tag = target.getTag() as UserClass?
        if (tag != null){
            (payload as UserClassAdapter).onClassSelectedListener?.invoke(tag)
        }
    }
}
