/*
 * Shows a dialog that lists devices by their terminal type. When a row is tapped, it passes that
 * device's id to the caller's callback and then closes the dialog. The private adapter builds one
 * row per list entry and sends row clicks back to the dialog.
 */
package auth.presentation

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import androidx.appcompat.widget.AppCompatTextView
import com.cylara.auth.R
import com.cylara.auth.domain.model.DeviceItemModel

class DeviceReplaceDialog {

    fun showReplaceDeviceDialog(
        ctx: Context,
        items: List<DeviceItemModel>,
        replaceDeviceAction: (String) -> Unit
    ) {
        val dialog = Dialog(ctx)
        dialog.setContentView(LayoutInflater.from(ctx).inflate(R.layout.dialog_replace_device, null))
        val list: ListView = dialog.findViewById(R.id.device_list_replace_device)!!
        dialog.show()
        // The adapter is attached after show(). Its click lambda runs the caller's action first,
        // so the dialog is dismissed only after that action returns.
        list.adapter = DeviceListAdapter(ctx, items) {
            replaceDeviceAction.invoke(it)
            dialog.dismiss()
        }
    }


    /**
     * Rows follow the order and size of items, and opClick receives the deviceID of the tapped
     * row.
     */
    private class DeviceListAdapter(ctx: Context, private val items: List<DeviceItemModel>, val opClick:(String)->Unit) :
        BaseAdapter() {

        private val inflater = LayoutInflater.from(ctx)

        override fun getItem(position: Int): DeviceItemModel {
            return items[position]
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view = inflater.inflate(R.layout.item_device_list, null)
            view.findViewById<AppCompatTextView>(R.id.item_device_name)!!.text = getItem(position).terminalType
            // clicking a row passes that device's id to opClick
            view.setOnClickListener {
                opClick(getItem(position).deviceID)
            }
            return view
        }

    }

}
