/*
 * Lets the user pick a province, then a city, then a county, opening a new instance of this same
 * activity for each level. The level comes from EXTRA_LEVEL_KEY (0 if absent): level 0 loads the
 * full tree from AreaUtil, while levels 1 and 2 show the child list the level before passed in
 * EXTRA_REGIONLIST_KEY. Each click writes a name and code into the static selectedArea shared by
 * all stacked instances, and the county click returns it as EXTRA_RESULT_LOCATION.
 * onActivityResult copies each child's result onto its parent and finishes on RESULT_OK, so a
 * completed pick unwinds the whole stack.
 */
package com.torderel.saturn.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.core.component.BaseActivity;
import com.torderel.saturn.R;
import com.torderel.saturn.location.model.BiggerAreaModel;
import com.torderel.saturn.location.model.DetailAreaModel;
import com.torderel.saturn.utils.AreaUtil;
import com.torderel.wallet.kits.widget.Titlebar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class LocationActivity extends BaseActivity {

    private final String levelExtraKey = "EXTRA_LEVEL_KEY";
    private final String regionListExtraKey = "EXTRA_REGIONLIST_KEY";
    private Titlebar titlebar;
    private ListView listView;

    /**
     * Static so the province and city chosen by earlier instances are still present when the
     * county instance returns the result; only setters touch it here, so values from an earlier
     * pick stay until overwritten.
     */
    private static DetailAreaModel selectedArea = new DetailAreaModel();
    protected List<BiggerAreaModel> areaList = new ArrayList<>();

    private ProvinceAdapter provinceAdapter = null;
    private DetailLocationAdapter detailAdapter = null;

    private int level = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);

        initViews();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the child's result code and data through unchanged, so the county result reaches
        // the first caller; on any other code, such as RESULT_CANCELED from pressing back, this
        // level stays open to choose again.
        setResult(resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        titlebar = (Titlebar) findViewById(R.id.titlebar);
        listView = (ListView) findViewById(R.id.lv_location);
    }

    private void initData() {
        // A missing extra gives level 0; a value other than 0, 1 or 2 sets no adapter, so the list
        // stays empty.
        level = getIntent().getIntExtra(levelExtraKey, 0);
        // Loaded at every level, but showCities and showCounties replace it with the list from the
        // intent.
        areaList = AreaUtil.getDetailAreaList(getActivity());

        // 展示省级列表
        if (level == 0) {
            showProvinces();
        }
        //展示市级列表
        else if (level == 1) {
            showCities();
        }
        // 展示县级列表
        else if (level == 2) {
            showCounties();
        }
    }

    private void showProvinces() {
        try {
            // The constructor declares JSONException; if it is thrown the trace is printed and no
            // adapter is set.
            provinceAdapter = new ProvinceAdapter(this, areaList);
            listView.setAdapter(provinceAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The province's regionList holds its cities and goes to level 1 as a Serializable
                // extra; the cast requires regionList to be an ArrayList.
                ArrayList<BiggerAreaModel> subRegions =
                        (ArrayList<BiggerAreaModel>) provinceAdapter.getItem(position);
                String provinceName = provinceAdapter.getNameAt(position);
                selectedArea.setProvinceName(provinceName);
                selectedArea.setProvinceCode(provinceAdapter.getIdAt(position));
                // All levels use request code 1002, and onActivityResult does not check it.
                startActivityForResult(new Intent(getActivity(), LocationActivity.class)
                                .putExtra(levelExtraKey, 1).putExtra(regionListExtraKey, subRegions), 1002);
            }

        });
        titlebar.setTitle(getString(R.string.location_province_title));
    }

    private void showCities() {
        try {
            // Reads the list sent by the level above; if the read fails, areaList keeps the tree
            // loaded in initData.
            areaList = (List<BiggerAreaModel>) getIntent().getSerializableExtra(regionListExtraKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        titlebar.setTitle(R.string.location_city_title);
        // selectable is true here, so city rows show the check icon.
        detailAdapter = new DetailLocationAdapter(this, areaList, true);
        listView.setAdapter(detailAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                ArrayList<BiggerAreaModel> subRegions =
                        (ArrayList<BiggerAreaModel>) detailAdapter.getItem(position);

                String cityCode = detailAdapter.getIdAt(position);
                String cityName = detailAdapter.getNameAt(position);
                // City code and name must go into the shared selectedArea before the county level
                // opens, since only that object carries them to the final result.
                selectedArea.setAreaCityCode(cityCode);
                selectedArea.setCityName(cityName);

                startActivityForResult(
                        new Intent(getActivity(), LocationActivity.class).putExtra(levelExtraKey, 2)
                                .putExtra(regionListExtraKey, subRegions), 1002);
            }

        });
    }

    private void showCounties() {
        try {
            areaList = (List<BiggerAreaModel>) getIntent().getSerializableExtra(regionListExtraKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        titlebar.setTitle(R.string.location_city_title);
        // selectable is false, so county rows hide the check icon.
        detailAdapter = new DetailLocationAdapter(this, areaList, false);
        listView.setAdapter(detailAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                String areaCode = detailAdapter.getIdAt(position);
                String areaName = detailAdapter.getNameAt(position);
                selectedArea.setCountyCode(areaCode);
                selectedArea.setCountyName(areaName);

                // Last level: the county completes selectedArea, and the whole object is returned;
                // the city instance's onActivityResult then passes it up and finishes too.
                setResult(Activity.RESULT_OK,
                        new Intent().putExtra("EXTRA_RESULT_LOCATION", selectedArea));
                finish();
            }
        });
    }

}
