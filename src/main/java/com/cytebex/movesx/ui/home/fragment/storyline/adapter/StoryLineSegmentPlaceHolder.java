/*
 * Binds one place stop of the storyline to a list row: an address, the time spent there, an
 * optional start time and an optional bottom view. The address comes from the segment's POI name
 * when it has a usable one. Otherwise the code builds a key from the truncated coordinates and
 * looks it up in the database. Only on a miss does a background geocoder lookup run; its result is
 * stored under that key and shown only if the row still holds the same segment. Tapping the text
 * area forwards to the story line callback.
 */
package com.cytebex.movesx.ui.home.fragment.storyline.adapter;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.cytebex.movesx.R;
import com.cytebex.movesx.config.Config;
import com.cytebex.movesx.database.DatabaseHelper;
import com.cytebex.movesx.model.db.AddressName;
import com.cytebex.movesx.ui.home.fragment.storyline.StoryLineContract;
import com.cytebex.movesx.util.DateUtils;
import com.cytebex.movesx.util.StringUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StoryLineSegmentPlaceHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_storyline_place_bottom)
    View bottomView;

    @BindView(R.id.item_storyline_place_line)
    View placeLineView;

    @BindView(R.id.item_storyline_place_time)
    TextView timeView;

    @BindView(R.id.item_storyline_place_image)
    ImageView imageView;

    @BindView(R.id.item_storyline_place_address)
    TextView addressView;

    @BindView(R.id.item_storyline_place_timelong)
    TextView timeLongView;

    private Context context;
    private Geocoder geocoder;
    private DatabaseHelper databaseHelper;
    /**
     * May be null; a tap on the text area is then ignored.
     */
    private StoryLineContract.StoryLineCallback callback;
    /**
     * The segment bound last; a lookup started for an earlier one writes no text into this row.
     */
    private StoryLineSegmentModel boundSegment;

    public StoryLineSegmentPlaceHolder(@NonNull View itemView, Context context, Geocoder geocoder, DatabaseHelper databaseHelper, StoryLineContract.StoryLineCallback callback) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.context=context;
        this.geocoder=geocoder;
        this.databaseHelper=databaseHelper;
        this.callback=callback;
    }


    /**
     * Treats the value as milliseconds and shows plain minutes, or hours and zero-padded minutes
     * once it reaches an hour. For example, 5,400,000 ms is 90 minutes, so hour 1 and min 30 give
     * "1:30"; 3,900,000 ms gives "1:05"; 2,700,000 ms gives "45". Leftover seconds are dropped,
     * not rounded.
     */
    private String getTime(long value) {
        long min = value / (60 * 1000);
        long hour = min / 60;
        min = min % 60;
        String msg = "";
        if (hour > 0) {

            if (min < 10) {
                msg = hour + ":0" + min;
            } else {
                msg = hour + ":" + min;
            }
        } else {
            msg = String.valueOf(min);
        }
        return msg;
    }

    /**
     * 截取小数点后三位
     *
     * @param value
     * @return
     */
    private String subString(double value) {
        String val = String.valueOf(value);
        // The greedy group runs to the last dot, then up to three characters follow it, so
        // 31.2345678 becomes "31.234" and 121.5 stays "121.5". If nothing matches, the unchanged
        // string is returned.
        Pattern p = Pattern.compile("(.)*\\.(.){0,3}");
        Matcher matcher = p.matcher(val);

        if (matcher.find()) {
            val = matcher.group(0);
        }
        return val;
    }

    @OnClick({R.id.item_storyline_place_txt_lay})
    public void onDetailClicked() {
        if (callback != null) {
            callback.onPlaceDetailClicked();
        }
    }

    /**
     * Call on the main thread: it writes views directly and may start an AsyncTask.
     */
    public void setData(final StoryLineSegmentModel segmentModel, boolean isShowTime, boolean isLastItem) {
        // A null segment fails at once with a RuntimeException instead of leaving the row
        // half-filled.
        if (segmentModel == null) {
            throw new RuntimeException("Unexpected segmentModel null");
        }
        // Recorded before any lookup starts, so the callback from this bind compares against this
        // segment.
        boundSegment = segmentModel;

        // An empty POI name, or one equal to the configured default name, sends the row down the
        // cached or geocoded address path.
        if (TextUtils.isEmpty(segmentModel.getPoiName())||Config.GEO_LATLOT_ADDRESSNAME_DEFAULT_VALUE.equals(segmentModel.getPoiName())) {
            // The key joins the two truncated strings with no separator. For example, lat
            // 31.2345678 and lon 121.4567891 give "31.234121.456", so nearby points that truncate
            // alike share one cached name.
            final String latlon = subString(segmentModel.getLat()) + subString(segmentModel.getLon());
            AddressName addressName=databaseHelper.getAddressNameByLatlon(latlon);
            if(addressName==null) {
                // Until this task finishes, the address view keeps the text it had from its
                // previous bind.
                new AsyncTask() {

                    @Override
                    protected Object doInBackground(Object[] params) {
                        try {
                            // Runs off the main thread, asks for at most one result and uses its
                            // feature name. Any exception is swallowed and gives null, the same as
                            // an empty list.
                            List<Address> list = geocoder.getFromLocation(segmentModel.getLat(), segmentModel.getLon(), 1);
                            if (list != null && list.size() > 0) {
                                return list.get(0).getFeatureName();
                            }
                        } catch (Exception e) {
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Object s) {
                        super.onPostExecute(s);
                        // Only a found name is cached. On failure the unknown text is shown and
                        // nothing is stored, so the next bind geocodes again. A row rebound to
                        // another segment meanwhile keeps its text.
                        if (s != null) {

                            AddressName addressName = new AddressName();
                            addressName.setLatlon(latlon);
                            addressName.setName(s.toString());
                            databaseHelper.saveAddressName(addressName);
                            if (boundSegment == segmentModel) {
                                addressView.setText(s.toString());
                            }
                        } else if (boundSegment == segmentModel) {
                            addressView.setText(context.getString(R.string.move_type_no_konw));
                        }
                    }
                }.execute();
            }else{
                // A cache hit sets the text at once with no background work.
                addressView.setText(addressName.getName());
            }
        }else{
            addressView.setText(segmentModel.getPoiName());
        }

        // The duration is end minus start, formatted by getTime as milliseconds, so a 90-minute
        // stay shows as "1:30" inside the place date string.
        String time = getTime(StringUtils.string2long(segmentModel.getEndTime()) - StringUtils.string2long(segmentModel.getStartTime()));
        timeLongView.setText(context.getString(R.string.home_story_line_place_date,time));

        // Each branch sets both visibilities, because a recycled row may still carry the other
        // state from its last bind.
        if(isShowTime){
            placeLineView.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(DateUtils.getDateFormat04(StringUtils.string2long(segmentModel.getStartTime())));
        }else{
            placeLineView.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);
        }

        if(isLastItem){
            bottomView.setVisibility(View.VISIBLE);
        }else{
            bottomView.setVisibility(View.GONE);
        }

        // The same circle-cropped map icon is loaded on every bind.
        Glide.with(context).load(R.drawable.icom_map).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }
}
