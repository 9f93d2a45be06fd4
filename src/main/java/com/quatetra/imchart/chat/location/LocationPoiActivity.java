/*
 * Lets the user pick a nearby place on a map and send it to a chat peer as a location message. On
 * creation it starts locating; the first fix centres the map, places the marker and starts a
 * nearby place search whose results fill the list below the map. Tapping a row re-centres on that
 * place, settling the camera moves the marker to the centre, and lifting a finger from the map
 * searches again around the centre. The selected row index is shared by the list binding, the
 * click handler and the send button, and each new result set resets it to the first row. Sending
 * turns the selected place into JSON, sends it with type 17 and, once the send calls back, records
 * it in the chat and closes the screen.
 */
package com.quatetra.imchart.chat.location;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.quatetra.imchart.R;
import com.calrivan.mapandrongyunlib.location.Location;
import com.calrivan.mapandrongyunlib.location.LocationClient;
import com.calrivan.mapandrongyunlib.location.LocationListener;
import com.quatetra.imchart.adapter.BaseRecyclerAdapter;
import com.quatetra.imchart.adapter.SmartViewHolder;
import com.quatetra.imchart.chat.msg.TChatDataHelper;
import com.quatetra.imchart.chat.msg.TMessageHelper;
import com.quatetra.imchart.utils.GsonHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import net.openmob.mobileimsdk.server.protocal.Protocal;

/**
 * POI 服务
 */
public class LocationPoiActivity extends AppCompatActivity implements AMap.OnCameraChangeListener, AMap.OnMapTouchListener {
    private PoiSearchClient poiSearchClient;
    private LocationClient locationClient;
    private BaseRecyclerAdapter<PoiSearchResult.SearchResultItem> mPoiAdapter;
    /**
     * Backing list for the adapter; the click handler and sendLocationMessage index into it, so it
     * must hold the same items the list shows.
     */
    private List<PoiSearchResult.SearchResultItem> locationAddressList;
    private AMap aMap;
    private RecyclerView recyclerView;
    private MapView mMapView;
    private Marker marker;
    private Button btnSend;
    private ImageView ivBack;
    /**
     * Index of the selected row, which is the only row showing the check icon; each search success
     * resets it to 0.
     */
    private int tempPosition = 0;
    /**
     * Recipient id and name for the outgoing message, read from the intent; they stay null when
     * the extras are absent.
     */
    private String tempChatUIDForInit = null;
    private String tempChatFriendName = null;
    /**
     * One instance reused by every send, so each initPoiEnty call overwrites the previous values.
     */
    private PoiResultEnty poiResultEnty = new PoiResultEnty();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imchart_activity_locationmsg);
        btnSend = (Button) findViewById(R.id.im_map_send);
        mMapView = (MapView) findViewById(R.id.im_mapview);
        ivBack = (ImageView) findViewById(R.id.imiv_locationchoice_back);
        mMapView.onCreate(savedInstanceState);
        tempChatUIDForInit = getIntent().getStringExtra("__tempChatUIDForInit__");
        tempChatFriendName = getIntent().getStringExtra("__tempChatFriendName__");

        // Must run before locating starts, because the callbacks below use aMap,
        // locationAddressList and mPoiAdapter, which initView creates.
        initView();

        /**
         * 利用高德api
         */
        poiSearchClient = new PoiSearchClient(this);
        poiSearchClient.setPoiSearchListener(new PoiSearchListener() {
            @Override
            public void onSearchSuccess(PoiSearchResult result) {
                // A new result set always starts with its first place selected, so send works even
                // if the user taps nothing.
                tempPosition = 0;
                // The list is refilled in place rather than replaced, so clicks and send read the
                // same items the adapter was refreshed with.
                locationAddressList.clear();
                locationAddressList.addAll(result.searchResultItems);
                mPoiAdapter.refresh(result.searchResultItems);
            }

            // On failure the previous results and selection stay as they were.
            @Override
            public void onSearchFailure(String msg) {
            }

        });

        /**
         * 定位
         */
        locationClient = new LocationClient(this);
        locationClient.setLocationListener(new LocationListener() {
            @Override
            public void onLocateSuccess(Location location) {
                // The fix starts a nearby search with three categories joined by "|" and the
                // located city; results arrive in onSearchSuccess above.
                poiSearchClient.startNearBySearch(location.getLatitude(), location.getLongitude(), "", "生活服务|餐饮服务|商务住宅", location.getCity(), 1);
                moveMapCamera(location.getLatitude(), location.getLongitude());
                // On the first fix this creates the marker; later fixes only move it.
                addmark(location.getLatitude(), location.getLongitude());
            }

            @Override
            public void onLocateFailure(Location location) {
            }
        });
        // Locating starts here and again in onResume, so this listener can run more than once and
        // each fix restarts the search.
        locationClient.startLocate();

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendLocationMessage();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /* 向服务器发送消息 */
    public void sendLocationMessage() {
        // Nothing is sent until a search has returned at least one place.
        if (locationAddressList == null || locationAddressList.size() == 0) return;

        final String message = GsonHelper.toJson(initPoiEnty(locationAddressList.get(tempPosition)));
        // The same fingerprint goes to the send call and to the local chat record, so both refer
        // to the same message.
        final String fingerPring = Protocal.genFingerPrint();

        // Type 17 is also the value LocationShowActivity checks to choose its start marker icon.
        TMessageHelper.sendMessageAsync(LocationPoiActivity.this, 17, tempChatUIDForInit, tempChatFriendName, message, fingerPring, new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                // The chat entry is only added once the observer is called back, and the screen
                // closes right after.
                TChatDataHelper.addMsgItemToChat_TO_LOCATION(LocationPoiActivity.this, tempChatUIDForInit, message, fingerPring);
                finish();
            }
        });
    }

    /**
     * Copies the place name, not its street address, into the address field, along with its city
     * and coordinates.
     */
    private PoiResultEnty initPoiEnty(PoiSearchResult.SearchResultItem poiItem) {
        poiResultEnty.setAddress(poiItem.name);
        poiResultEnty.setCity(poiItem.city);
        poiResultEnty.setLatitude(poiItem.latitude);
        poiResultEnty.setLongitude(poiItem.longitude);
        return poiResultEnty;
    }

    private void initAMap() {
        // The null check makes repeat calls from onResume do nothing, so listeners are registered
        // only once.
        if (aMap == null) {
            aMap = mMapView.getMap();
            // Registers this activity for touch and camera callbacks; see onTouch and
            // onCameraChangeFinish below.
            aMap.setOnMapTouchListener(this);
            aMap.setTrafficEnabled(true);   //开启交通图
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);  //地图模式
            aMap.setOnCameraChangeListener(this);
        }
    }

    private void initView() {

        initAMap();

        recyclerView = (RecyclerView) findViewById(R.id.im_mapview_rvpoi);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        locationAddressList = new ArrayList<>();
        // The adapter is built over locationAddressList itself, so adding to that list changes
        // what the rows show.
        mPoiAdapter = new BaseRecyclerAdapter<PoiSearchResult.SearchResultItem>(locationAddressList, R.layout.im_item_location,
                new AdapterView.OnItemClickListener() {
                    /**
                     * 地图会自动移动到点中
                     */
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        // Rebinds only the old and new rows; moving from row 0 to row 3 hides the
                        // icon on row 0 and shows it on row 3.
                        mPoiAdapter.notifyItemChanged(tempPosition);
                        tempPosition = position;
                        mPoiAdapter.notifyItemChanged(position);
                        // Moving the camera here also lets onCameraChangeFinish keep the marker on
                        // the chosen place.
                        moveMapCamera(locationAddressList.get(position).latitude, locationAddressList.get(position).longitude);
                        addmark(locationAddressList.get(position).latitude, locationAddressList.get(position).longitude);
                    }
                }) {
            @Override
            protected void onBindViewHolder(SmartViewHolder helper, PoiSearchResult.SearchResultItem item, int position) {
                helper.text(R.id.im_item_tv_name, item.name);
                helper.text(R.id.im_item_tv_address, item.address);
                // The check icon is visible only on the row whose index equals tempPosition.
                if (position == tempPosition) {
                    helper.ivResource(R.id.im_locationitem_ib).setVisibility(View.VISIBLE);
                } else {
                    helper.ivResource(R.id.im_locationitem_ib).setVisibility(View.GONE);
                }
            }
        };
        recyclerView.setAdapter(mPoiAdapter);
    }

    private void moveMapCamera(double lat, double lon) {
        // Every camera move uses zoom level 17.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 17f));
    }

    private void addmark(double lat, double lon) {

        // Only one marker exists: the first call creates it with the location icon and makes it
        // draggable, and later calls move it.
        if (marker == null) {
            marker = aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(lat, lon))
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(BitmapFactory.decodeResource(
                                    getResources(), R.mipmap.im_location)))
                    .draggable(true));
        } else {
            marker.setPosition(new LatLng(lat, lon));
            // Redraws the map so the moved marker shows at once.
            aMap.invalidate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        initAMap();
        // Locating restarts on each resume, stops in onPause and is released in onDestroy.
        locationClient.startLocate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        locationClient.stopLocate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        locationClient.releaseLocate();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Reads the centre after the camera settles and keeps the marker on it.
        final LatLng latLng = aMap.getCameraPosition().target;
        addmark(latLng.latitude, latLng.longitude);
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        // Only a finger lift triggers a search, around the camera centre at that moment, using
        // five categories and an empty city; the results replace the list and reset the selection.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            final LatLng latLng = aMap.getCameraPosition().target;
            poiSearchClient.startNearBySearch(latLng.latitude, latLng.longitude, "", "生活服务|餐饮服务|商务住宅|加油站|公交站", "", 1);
        }
    }
}
