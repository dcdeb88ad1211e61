/*
 * Lists ScoreLogResp.ScoreLog entries in score_item rows of a RecyclerArrayAdapter list, showing
 * the action, the creation time and a signed score.
 */
package com.zentazo.xy.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.zentazo.xy.R;
import com.zentazo.xy.bean.user.ScoreLogResp;
import com.zentazo.xy.view.recyclerview.adapter.BaseViewHolder;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;

public class ScoreLogAdapter extends RecyclerArrayAdapter<ScoreLogResp.ScoreLog> {
    public ScoreLogAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ScoreLogResp.ScoreLog>(parent, R.layout.score_item) {
            @Override
            public void setData(ScoreLogResp.ScoreLog data) {
                // The sign is written explicitly and Math.abs strips the number's own sign. So 12
                // shows "+12" and -5 shows "-5", while 0 falls to the else branch and shows "-0".
                if (data.score > 0) {
                    this.holder.setText(R.id.name, data.action).setText(R.id.order_no, data.create_time).setText(R.id.status, "+" + Math.abs(data.score));
                } else {
                    this.holder.setText(R.id.name, data.action).setText(R.id.order_no, data.create_time).setText(R.id.status, "-" + Math.abs(data.score));
                }
            }
        };
    }
}
