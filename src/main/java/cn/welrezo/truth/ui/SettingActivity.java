/*
 * The settings screen, where the user picks one of four types and adds custom entries. Tapping a
 * type label highlights it and saves 0, 1, 2 or 3 through TypePreferences at once. MainActivity
 * picks up the change in its onStart. DataAdapter feeds the list; ItemCountListener toggles it
 * against the no-data text; entries added in AddDataDialog reload it through
 * AddDataSubmitListener.
 */
package cn.welrezo.truth.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.domob.android.ads.DomobAdView;
import cn.welrezo.truth.dm.R;
import cn.welrezo.truth.prefs.TypePreferences;
import cn.welrezo.truth.view.DataAdapter;

/**
 * 
 *<pre>
 * Module:  SettingActivity
 *  
 * Description:设置类
 *  
 * Notes:
 *
 *</pre>
 */
public class SettingActivity extends Activity implements OnClickListener {

    private ImageView backButton;
    private TextView typeOneView;
    private TextView typeTwoView;
    private TextView typeThreeView;
    private TextView myTypeView;
    private TextView addButton;
    /**
     * Package-private so that ItemCountListener and AddDataSubmitListener can reach these views
     * and the adapter.
     */
    TextView noDataView;
    ListView dataList;
    DataAdapter adapter;
    /**
     * Created on the first tap of the add label and reused after that, so typed text is still
     * there when it is closed and reopened.
     */
    private AddDataDialog addDialog;
    
    /**
     * Clears all four labels before selecting one, so exactly one stays highlighted; after type2
     * and then mytype are tapped, only mytype shows as selected.
     */
    private void selectTypeView(View v) {
        typeOneView.setSelected(false);
        typeTwoView.setSelected(false);
        typeThreeView.setSelected(false);
        myTypeView.setSelected(false);
        v.setSelected(true);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see android.app.Activity#finish()
     */
    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including the back image here, so leaving always plays the fade-in
        // and bottom-out transition.
        overridePendingTransition(R.anim.fade_in_anim, R.anim.bottom_out_anim);

    }
    
    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.setting_iv_back:
            finish();
            break;
        case R.id.setting_tv_type1:
            selectTypeView(typeOneView);
            // Labels map to stored values in order: type1 to 0, type2 to 1, type3 to 2, mytype to
            // 3. MainActivity loads by grade for 0 to 2 and loads all records for 3.
            TypePreferences.setTypeValue(this, 0);
            break;
        case R.id.setting_tv_type2:
            selectTypeView(typeTwoView);
            TypePreferences.setTypeValue(this, 1);
            break;
        case R.id.setting_tv_type3:
            selectTypeView(typeThreeView);
            TypePreferences.setTypeValue(this, 2);
            break;
        case R.id.setting_tv_mytype:
            selectTypeView(myTypeView);
            TypePreferences.setTypeValue(this, 3);
            break;
        case R.id.setting_tv_add:
            if (addDialog== null) {
                // The listener is attached only when the dialog is created, since the same dialog
                // object is reused.
                addDialog = new AddDataDialog(this);
                addDialog.setOnDataChangedListener(new AddDataSubmitListener(this));
            }
            addDialog.show();
            break;
        default:
            break;

        }
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        backButton = (ImageView)findViewById(R.id.setting_iv_back);
        typeOneView = (TextView)findViewById(R.id.setting_tv_type1);
        typeTwoView = (TextView)findViewById(R.id.setting_tv_type2);
        typeThreeView = (TextView)findViewById(R.id.setting_tv_type3);
        myTypeView = (TextView)findViewById(R.id.setting_tv_mytype);
        addButton = (TextView)findViewById(R.id.setting_tv_add);
        noDataView = (TextView)findViewById(R.id.setting_tv_nodata);
        dataList = (ListView)findViewById(R.id.setting_lv_data);
        backButton.setOnClickListener(this);
        typeOneView.setOnClickListener(this);
        typeTwoView.setOnClickListener(this);
        typeThreeView.setOnClickListener(this);
        myTypeView.setOnClickListener(this);
        addButton.setOnClickListener(this);
        adapter = new DataAdapter(this);
        dataList.setAdapter(adapter);
        // The count listener is attached before the first reload, so no reload runs without it.
        adapter.setCountListener(new ItemCountListener(this));
        adapter.reload();

        // Restores the highlight from the saved type; a stored value outside 0 to 3 leaves every
        // label unselected.
        int type = TypePreferences.getTypeValue(this);
        switch (type) {
        case 0:
            selectTypeView(typeOneView);
            break;
        case 1:
            selectTypeView(typeTwoView);
            break;
        case 2:
            selectTypeView(typeThreeView);
            break;
        case 3:
            selectTypeView(myTypeView);
            break;
        default:
            break;
        }

        // With items present the no-data text is hidden; with none, it keeps whatever visibility
        // the layout gives it.
        if (adapter.getCount() > 0) {
            noDataView.setVisibility(View.GONE);
        }
        
        RelativeLayout adContainer = (RelativeLayout)findViewById(R.id.adcontainer);
        DomobAdView adView = new DomobAdView(this, "YOUR_DOMOB_PUBLISHER_ID", "320x50");
        adContainer.addView(adView);
    }
}
