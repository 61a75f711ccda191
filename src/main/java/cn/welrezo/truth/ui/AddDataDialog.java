/*
 * An untitled dialog where the user types one entry and submits it as a new Record through
 * DataManager, or closes it with the back label. It stays open after a submit so several entries
 * can be added in a row. After each non-blank submit it notifies the registered
 * OnDataChangedListener.
 */
package cn.welrezo.truth.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.welrezo.truth.dm.R;
import cn.welrezo.truth.manager.DataManager;
import cn.welrezo.truth.model.Record;

/**
 * 
 * <pre>
 * Module:  AddDataDialog
 *  
 * Description: 添加数据框
 *  
 * Notes:
 *
 *</pre>
 */
public final class AddDataDialog extends Dialog implements OnClickListener {
    private View contentView;
    private EditText dataInput;
    private TextView submitButton;
    private TextView backButton;
    /**
     * Optional; when it is null, submits still save but nothing is notified.
     */
    private OnDataChangedListener listener;
    private DataManager store;
    
    public AddDataDialog(Context context) {
        super(context);
        store = DataManager.getInstance(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.add_data, null);
        dataInput = (EditText)contentView.findViewById(R.id.add_et_data);
        submitButton = (TextView)contentView.findViewById(R.id.add_tv_submit);
        backButton = (TextView)contentView.findViewById(R.id.add_tv_back);
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // The platform requires window features to be requested before content is set, so this
        // call must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView, new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT));
        setCancelable(true);
        // A transparent window background leaves only the inflated layout visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
    
    public final void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
        case R.id.add_tv_back:
            this.dismiss();
            break;
        case R.id.add_tv_submit:
            String data = dataInput.getText().toString();
            // Whitespace-only input such as "   " is rejected, but accepted text is stored
            // untrimmed, so "  dare " keeps its spaces.
            if (data.trim().equals("")) {
                Toast.makeText(getContext(), "内容不能为空", Toast.LENGTH_SHORT).show();
            } else {
                Record record = new Record();
                record.setTitle(data);
                // New entries always get type 0 and grade 0.
                record.setType(0);
                record.setGrade(0);
                if (store.add(record)) {
                    Toast.makeText(getContext(), "添加成功", Toast.LENGTH_SHORT).show();
                    // The field is cleared only on success, so the text stays for a retry after a
                    // failed add.
                    dataInput.setText("");
                } else {
                    Toast.makeText(getContext(), "添加失败", Toast.LENGTH_SHORT).show();
                }
            
                // The listener fires after the add, whether it succeeded or failed.
                if (listener != null) {
                    listener.onDataChanged();
                }
            }
            break;
        default:
            break;
        }
    }
}
