/*
 * Selects the clicked default package row: it stores the row's current position, reports the
 * model, then rebinds all rows so only that row shows the selected style.
 */
package app.payment

import android.view.View
import ru.ixviza.androidapp.model.domain.payment.SelectSubjectPackageModel

class PackageClickListener(private val adapter: SubjectPackageAdapter, private val holder: SubjectPackageAdapter.SubjectPackageViewHolder, private val model: SelectSubjectPackageModel) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.selectedPosition = holder.absoluteAdapterPosition
        adapter.onModelSelected?.invoke(model)
        adapter.notifyDataSetChanged()
    }
}
