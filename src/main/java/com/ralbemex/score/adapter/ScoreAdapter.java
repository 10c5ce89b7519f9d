/*
 * Drives a RecyclerView of score timeline rows built from a list of ScoreLineModel. SetData
 * refills the list and asks for a redraw. onCreateViewHolder inflates one row layout and stores
 * the parent's context, which onBindViewHolder then uses for every string and drawable. Binding
 * styles each row from its position, its status and the activation time given through
 * setActivetime. A click on a row's button passes the view and that row's model to the
 * ScoreClickListener from the constructor.
 */
package com.ralbemex.score.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.vipulasri.timelineview.TimelineView;
import com.google.ads.AdsType;
import com.google.ads.utils.TimeManager;
import com.google.android.gms.ads.modern.R;
import com.ralbemex.score.ScoreClickListener;
import com.ralbemex.score.ScoreLineModel;
import com.ralbemex.score.ScoreStatus;
import com.ralbemex.score.utils.VectorDrawableUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ScoreAdapter extends RecyclerView.Adapter<ScoreAdapter.ScoreViewHolder> {

    /**
     * The constructor stores the caller's list itself, not a copy, so SetData and outside edits to
     * that list change what the rows show. A null list gives zero rows through getItemCount, but
     * SetData would fail on it.
     */
    private List<ScoreLineModel> mFeedList;
    /**
     * Set on each onCreateViewHolder and read while binding. Binding only happens on a holder
     * created there, so it is set before any bind reads it.
     */
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private final Context context;
    private ScoreClickListener listener;
    /**
     * Activation time in epoch milliseconds, shown in row 0. Values under one minute, including
     * the default 0, are treated as not active.
     */
    private long activetime = 0;

    public ScoreAdapter(Context context, List<ScoreLineModel> feedList,ScoreClickListener listener) {
        this.context = context;
        mFeedList = feedList;
        this.listener = listener;
    }

    /**
     * Changes the caller's list in place, so that list must be non-null and mutable. An empty list
     * leaves zero rows. The rows are copied first, so the list given to the constructor may be
     * passed again.
     */
    public void SetData(List<ScoreLineModel> list){
        List<ScoreLineModel> rows = new ArrayList<>(list);
        mFeedList.clear();
        mFeedList.addAll(rows);
        notifyDataSetChanged();
    }

    @Override
    public ScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        View view = mLayoutInflater.inflate(R.layout.score_timeline_item, parent, false);
        return new ScoreViewHolder(view, viewType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ScoreViewHolder holder, int position) {


        final ScoreLineModel timeLineModel = mFeedList.get(position);

        // Only PASSIVE rows get the green check marker. Every other status gets the inactive
        // marker, tinted with the framework dark gray.
        if (timeLineModel.getStatus() == ScoreStatus.PASSIVE) {
            holder.mTimelineView.setMarker(mContext.getResources().getDrawable(R.drawable.icon_ok_green));
        } else {
            holder.mTimelineView.setMarker(VectorDrawableUtils.getDrawable(mContext, R.drawable.ic_marker_inactive, android.R.color.darker_gray));
        }
        holder.mBtnHeader.setText(timeLineModel.config.Message);
        // lastTime is added as a millisecond offset to the current time. For example, 3,600,000
        // gives the time one hour from now as "yyyy-MM-dd HH:mm". The same string fills the "**"
        // slot in the title texts below.
        String time = TimeManager.getDate(Calendar.getInstance().getTimeInMillis() + timeLineModel.config.lastTime, "yyyy-MM-dd HH:mm");

        // This is the default date line. Row 0 when not ACTIVE, and later rows that are neither
        // ACTIVE nor BEFOREACTIVE, replace it with the active text.
        holder.mDate.setText(mContext.getString(R.string.ads_adblock_time) + " " + time);

        // Holders are recycled, so the header is hidden again here; only row 0 in ACTIVE state
        // turns it back on. The title shows again, as only passed rows hide it.
        holder.mHeaderTitle.setVisibility(View.GONE);
        holder.mTitle.setVisibility(View.VISIBLE);
        holder.mHeaderTitle.setText(mContext.getString(R.string.ads_adblock_level) + " " + timeLineModel.config.level + " : ");

        // Row 0 follows its own rules: when ACTIVE it shows the activation header, and otherwise
        // it shows the activation date in the title.
        if (position == 0) {
            if(timeLineModel.mStatus == ScoreStatus.ACTIVE){
                holder.mButton.setClickable(true);
                holder.mButton.setEnabled(true);
                holder.mButton.setFocusable(true);
                holder.mButton.setBackgroundResource(R.drawable.no_ads_btn_default);

                holder.mHeaderTitle.setVisibility(View.VISIBLE);
                holder.mHeaderTitle.setText(mContext.getString(R.string.ads_adblock_active_date) + " " + TimeManager.getDate(activetime, "yyyy-MM-dd HH:mm"));
                // Both sides are lowercased and then compared without case, so any casing of the
                // ad type matches. At row 0 an unknown or other class falls back to the click text
                // with the time. A null adsClass throws here.
                if(timeLineModel.config.adsClass.toLowerCase().equalsIgnoreCase(AdsType.Interstitial.toString().toLowerCase()))
                    holder.mTitle.setText(mContext.getString(R.string.ads_adblock_click_and_win).replace("**",time));
                else if(timeLineModel.config.adsClass.toLowerCase().equalsIgnoreCase(AdsType.Rewarded.toString().toLowerCase()))
                    holder.mTitle.setText(mContext.getString(R.string.ads_adblock_watch_and_win).replace("**",time));
                else
                    holder.mTitle.setText(mContext.getString(R.string.ads_adblock_click_and_win).replace("**",time));

                // This runs after the header text is set above, so it replaces it. For example,
                // activetime 0 or 30,000 is below 60,000, and the header reads as not active
                // instead of showing a 1970 date.
                if(activetime < DateUtils.MINUTE_IN_MILLIS)
                    holder.mHeaderTitle.setText(mContext.getString(R.string.ads_adblock_not_active));
            }else {
                // Row 0 in any other state gets a disabled green button. Its title shows the
                // activation date and its date line shows the active text.
                holder.mButton.setClickable(false);
                holder.mButton.setEnabled(false);
                holder.mButton.setFocusable(false);
                holder.mButton.setBackgroundResource(R.drawable.no_ads_btn_default_green);
                holder.mTitle.setText(mContext.getString(R.string.ads_adblock_active_date) + " " + TimeManager.getDate(activetime, "yyyy-MM-dd HH:mm"));
                holder.mDate.setText(mContext.getString(R.string.ads_adblock_active));
            }

        } else {
            // Later rows take one of three looks. ACTIVE gets an enabled button, BEFOREACTIVE gets
            // a disabled gray one, and any other status gets a disabled green one with the title
            // hidden.
            if (timeLineModel.mStatus == ScoreStatus.ACTIVE) {
                holder.mButton.setClickable(true);
                holder.mButton.setEnabled(true);
                holder.mButton.setFocusable(true);
                holder.mButton.setBackgroundResource(R.drawable.no_ads_btn_default);
                // Unlike row 0, an unmatched ad class here shows the click-and-activate text
                // without the time.
                if(timeLineModel.config.adsClass.toLowerCase().equalsIgnoreCase(AdsType.Interstitial.toString().toLowerCase()))
                    holder.mTitle.setText(mContext.getString(R.string.ads_adblock_click_and_win).replace("**",time));
                else if(timeLineModel.config.adsClass.toLowerCase().equalsIgnoreCase(AdsType.Rewarded.toString().toLowerCase()))
                    holder.mTitle.setText(mContext.getString(R.string.ads_adblock_watch_and_win).replace("**",time));
                else
                    holder.mTitle.setText(mContext.getString(R.string.ads_adblock_click_and_active) + " ");

            } else if (timeLineModel.mStatus == ScoreStatus.BEFOREACTIVE) {
                holder.mButton.setClickable(false);
                holder.mButton.setEnabled(false);
                holder.mButton.setFocusable(false);
                holder.mButton.setBackgroundResource(R.drawable.no_ads_btn_default_gray);
                holder.mTitle.setText(mContext.getString(R.string.ads_adblock_active_level_before) + " ");
            } else {
                // This branch also catches PASSIVE rows. The title is hidden here, and the reset
                // before the position check shows it again when the holder is reused.
                holder.mButton.setClickable(false);
                holder.mButton.setEnabled(false);
                holder.mButton.setFocusable(false);
                holder.mButton.setBackgroundResource(R.drawable.no_ads_btn_default_green);

                holder.mTitle.setVisibility(View.GONE);
                holder.mDate.setText(mContext.getString(R.string.ads_adblock_active));
            }
        }

        // A new listener is set on every bind and holds the model bound at that moment, so a
        // reused holder reports its current row. Disabled buttons do not deliver clicks. The
        // listener from the constructor must be non-null when a click arrives.
        holder.mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v,timeLineModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty adapter instead of throwing.
        return (mFeedList != null ? mFeedList.size() : 0);
    }


    /**
     * Holds the views of one inflated row, found once here so that binding does not search the
     * layout each time.
     */
    public class ScoreViewHolder extends RecyclerView.ViewHolder {

        TimelineView mTimelineView;
        TextView mDate;
        TextView mTitle;
        TextView mBtnHeader;
        TextView mHeaderTitle;
        RelativeLayout mButton;
        public ScoreViewHolder(View itemView, int viewType) {
            super(itemView);
            mTimelineView = itemView.findViewById(R.id.time_marker);
            mTitle = itemView.findViewById(R.id.text_timeline_title);
            mDate = itemView.findViewById(R.id.text_timeline_date);
            mButton = itemView.findViewById(R.id.ads_score_button_layout);
            mBtnHeader = itemView.findViewById(R.id.ads_btn_header_val);
            mHeaderTitle = itemView.findViewById(R.id.text_timeline_header_title);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The default type is the same for every position, so all rows share one layout.
        return super.getItemViewType(position);
    }

    /**
     * This does not trigger a redraw. Rows already on screen keep the old time until they are
     * bound again, for example after SetData.
     */
    public void setActivetime(long activetime) {
        this.activetime = activetime;
    }
}
