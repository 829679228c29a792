/*
 * Feeds a list of dispatch detail rows, backed by a shared List<TransportDetailBean>, to an
 * AdapterView and writes every edit back into those beans. getView binds each row's holder and
 * picks one of two modes by bill_type. Value "2" shows supply gross, tare and net weight; any
 * other value shows length, count and editable dispatch weight and count. The click and text
 * listeners update the bean found through the position stored in each widget's tag. checkMethod
 * validates the checked rows and getOrderInfo turns them into a JSONArray; getDispatchWeight
 * returns the total that getOrderInfo last computed, so it must be called after getOrderInfo.
 */
package com.elmedor.logistics.transport.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.TransportDetailBean;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.util.AppUtils;
import com.elmedor.logistics.util.CommonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社会车辆调度明细
 */
public class SocialTransportDetailAdapter extends BaseAdapter {
    private Context context;
    /**
     * Shared with the caller: every edit made in the rows is written into these beans, and
     * checkMethod and getOrderInfo read them back from here.
     */
    private List<TransportDetailBean> list;

    /**
     * Selects the row mode. Only the exact value "2" switches to gross/tare/net weight entry; any
     * other value, null included, takes the dispatch weight and count mode.
     */
    private String bill_type;

    private EditText editText;
    /**
     * Maximum number of decimal places kept in the dispatch weight editor while typing.
     */
    private int digits = 3;
    /**
     * Sum of the weights of the checked rows. Each getOrderInfo call recomputes it, and
     * getDispatchWeight reads it.
     */
    double dispatchWeight = 0d;

    public SocialTransportDetailAdapter(Context context, List<TransportDetailBean> list, String bill_type) {
        this.context = context;
        this.list = list;
        this.bill_type = bill_type;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are recycled. A new row is inflated and bound once, and later passes reuse the
        // holder stored in the view's tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.transportdetail_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each editor carries its row position as a tag. The watchers read the tag when they
        // fire, not the captured position.
        viewHolder.checkBox.setTag(position);
        viewHolder.tareWeight.setTag(position);//皮重
        viewHolder.etGrossWeight.setTag(position);//毛重
        viewHolder.etdispatchweight.setTag(position);
        viewHolder.etdispatchcount.setTag(position);
        viewHolder.et_notes.setTag(position);
        // Visibility and enabled states are set on every pass because a recycled row may still
        // carry the state it had for another row.
        viewHolder.linear_visible.setVisibility(View.GONE);
        viewHolder.linear_notes.setVisibility(View.VISIBLE);

        viewHolder.tvweight.setText(list.get(position).getLeftWeight());//可调重量

        viewHolder.checkBox.setChecked(list.get(position).isIscheck());
        viewHolder.tvgoodname.setText(list.get(position).getGoodsName());//物料名称
        viewHolder.tvmaterial.setText(list.get(position).getGoodsMaterial());//型号 or 材质
        viewHolder.tvspec.setText(list.get(position).getGoodsSpec());//规格
        viewHolder.tvlength.setText(list.get(position).getGoodsLength());
        viewHolder.tvproducer.setText(list.get(position).getGoodsProducer());
        viewHolder.tvjiancount.setText(list.get(position).getLeftQuantity());//可调件数
        viewHolder.etdispatchweight.setText(list.get(position).getWeight());//调度重量
        viewHolder.et_notes.setText(list.get(position).getRemark());//备注

        // When CommonUtils.isNull reports the quantity as missing, it is filled from the remaining
        // quantity, so the count editor starts at the full available count.
        if (CommonUtils.isNull(list.get(position).getQuantity())) {
            list.get(position).setQuantity(list.get(position).getLeftQuantity());
        }

        viewHolder.etdispatchcount.setText(list.get(position).getQuantity());//调度件数
        viewHolder.etGrossWeight.setText(list.get(position).getSupplyWeight());//毛重
        viewHolder.tareWeight.setText(list.get(position).getSupplyTareWeight());//皮重
        viewHolder.etNetWeight.setText(list.get(position).getPackWeight());//净重

        viewHolder.etdispatchweight.setEnabled(true);
        viewHolder.etdispatchcount.setEnabled(true);
        // In mode "2" the dispatch weight and net weight editors are read-only, because the gross
        // and tare watchers below derive both as gross minus tare. The length and count sections
        // are hidden.
        if ("2".equals(bill_type)) {
            viewHolder.tvGoodnameText.setText("物料名称：");//物料名称：货物名称：
            viewHolder.tvMaterialText.setText("型号：");//型号：材质：
            viewHolder.llLength.setVisibility(View.GONE);
            viewHolder.llJiancount.setVisibility(View.GONE);
            viewHolder.llDispatchcount.setVisibility(View.GONE);
            viewHolder.linear_visible.setVisibility(View.VISIBLE);//供货毛重-供货皮重-供货净重
            viewHolder.etNetWeight.setEnabled(false);
            viewHolder.etdispatchweight.setEnabled(false);
        } else {
            viewHolder.tvGoodnameText.setText("货物名称：");//物料名称：货物名称：
            viewHolder.tvMaterialText.setText("材质：");//型号：材质：
            viewHolder.llLength.setVisibility(View.VISIBLE);
            viewHolder.llJiancount.setVisibility(View.VISIBLE);
            viewHolder.llDispatchcount.setVisibility(View.VISIBLE);
            viewHolder.linear_visible.setVisibility(View.GONE);//供货毛重-供货皮重-供货净重
            viewHolder.etNetWeight.setEnabled(true);
            viewHolder.etdispatchweight.setEnabled(true);
        }
        // Copies the box's new checked state into the bean. No redraw is needed because the box
        // already shows that state.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                boolean isChecked = cb.isChecked();
                if (isChecked){
                    list.get(position).setIscheck(isChecked);
                }else {
                    list.get(position).setIscheck(isChecked);
                }
            }
        });

        // Tapping anywhere on the row flips the bean's flag. notifyDataSetChanged then redraws the
        // list, so the checkbox picks up the new state through setChecked above.
        viewHolder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(list.get(position).isIscheck()){
                    list.get(position).setIscheck(false);
                }else{
                    list.get(position).setIscheck(true);
                }
                notifyDataSetChanged();
            }
        });

        if ("2".equals(bill_type)) {
            final ViewHolder holder = viewHolder;
            viewHolder.etGrossWeight.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Takes the row from the tag set in getView, so a recycled editor updates the
                    // row it currently shows.
                    int tag = (int) holder.etGrossWeight.getTag();
                    String s = editable.toString();
                    // The raw gross text is stored even when it is empty or not numeric. The net
                    // weight is recomputed only when both gross and the stored tare are present
                    // and parse.
                    list.get(tag).setSupplyWeight(s);
                    if (!TextUtils.isEmpty(s)) {
                        if (!TextUtils.isEmpty(list.get(tag).getSupplyTareWeight())) {
                            Double maozhong_double;
                            Double pizhong_double;
                            // If either value is not numeric, the watcher returns and the previous
                            // weight and net weight are left as they were.
                            try {
                                maozhong_double = Double.parseDouble(s);
                                pizhong_double = Double.parseDouble(list.get(tag).getSupplyTareWeight().trim());
                            } catch (NumberFormatException e) {
                                return;
                            }
                            // Example: gross 12.0 and tare 2.5 give 9.5. After formatting with
                            // AppUtils.decimalFormat, the result goes to the bean's weight and
                            // pack weight and to both read-only editors. Tare above gross yields a
                            // negative value here, which checkMethod rejects later.
                            Double zhong_double = maozhong_double - pizhong_double;
                            list.get(tag).setWeight(AppUtils.decimalFormat(zhong_double, "1"));
                            list.get(tag).setPackWeight(AppUtils.decimalFormat(zhong_double, "1"));
                            holder.etdispatchweight.setText(AppUtils.decimalFormat(zhong_double, "1"));
                            holder.etNetWeight.setText(AppUtils.decimalFormat(zhong_double, "1"));
                        }
                    }
                }
            });
            viewHolder.tareWeight.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Mirror of the gross weight watcher: the tare text is stored, and the net
                    // weight is recomputed against the stored gross weight.
                    int tag = (int) holder.tareWeight.getTag();
                    String s = editable.toString();
                    list.get(tag).setSupplyTareWeight(s);
                    if (!TextUtils.isEmpty(s)) {
                        if (!TextUtils.isEmpty(list.get(tag).getSupplyWeight())) {
                            Double maozhong_double;
                            Double pizhong_double;
                            try {
                                maozhong_double = Double.parseDouble(list.get(tag).getSupplyWeight().trim());
                                pizhong_double = Double.parseDouble(s);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            Double zhong_double = maozhong_double - pizhong_double;
                            list.get(tag).setWeight(AppUtils.decimalFormat(zhong_double, "1"));
                            list.get(tag).setPackWeight(AppUtils.decimalFormat(zhong_double, "1"));
                            holder.etdispatchweight.setText(AppUtils.decimalFormat(zhong_double, "1"));
                            holder.etNetWeight.setText(AppUtils.decimalFormat(zhong_double, "1"));
                        }
                    }
                }
            });
        } else {
            final ViewHolder holder = viewHolder;
            viewHolder.etdispatchweight.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Normalizes the typed weight as it changes, then stores the result in the
                    // bean of the tagged row.
                    int tag = (int) holder.etdispatchweight.getTag();
                    TransportDetailBean bean = list.get(tag);
                    // 小数位数不超过 digits 位
                    if (s.toString().contains(".")) {
                        // Example with digits 3: "1.23456" has its point at index 1 and 7 - 1 - 1
                        // = 5 decimals. It is cut to subSequence(0, 5), giving "1.234", and the
                        // cursor moves to the end.
                        if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + digits + 1);
                            holder.etdispatchweight.setText(s);
                            holder.etdispatchweight.setSelection(s.length());
                        }
                    }
                    // A lone "." becomes "0." and the cursor is placed after the point.
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        holder.etdispatchweight.setText(s);
                        holder.etdispatchweight.setSelection(2);
                    }

                    // A leading zero followed by anything other than a point is cut back to "0".
                    // Typing "05" leaves "0" in both the editor and the bean, while "0.5" is kept
                    // as typed.
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            holder.etdispatchweight.setText(s.subSequence(0, 1));
                            holder.etdispatchweight.setSelection(1);
                            bean.setWeight(s.subSequence(0, 1).toString());
                        } else {
                            bean.setWeight(s.toString());
                        }
                    } else {
                        bean.setWeight(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Checks the weight against the remaining weight once the text settles. With 5
                    // remaining, typing 6 shows a toast, sets the bean's weight to "0" and
                    // redraws, so the editor shows 0. An empty remaining weight also forces "0".
                    int tag = (int) holder.etdispatchweight.getTag();
                    String quantity = editable.toString();
                    if (!AppUtils.isNull(quantity)) {
                        double a = Double.parseDouble(quantity);
                        if (!TextUtils.isEmpty(list.get(tag).getLeftWeight())) {
                            if (a > Double.parseDouble(list.get(tag)
                                    .getLeftWeight())) {
                                MyToastView
                                        .showToast(
                                                "调度重量不能大于可调重量", context);
                                list.get(tag).setWeight("0");
                                notifyDataSetChanged();
                            } else {
                                list.get(tag).setWeight(editable.toString().trim());
                            }
                        } else {
                            list.get(tag).setWeight("0");
                            notifyDataSetChanged();
                        }
                    }
                }
            });
            viewHolder.etdispatchcount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Same rule for the piece count, compared as integers. With 3 remaining,
                    // typing 4 shows a toast and resets the count to "0"; an empty remaining count
                    // also forces "0".
                    int tag = (int) holder.etdispatchcount.getTag();
                    String quantity = editable.toString();
                    if (!AppUtils.isNull(quantity)) {
                        int a = Integer.parseInt(quantity);
                        if (!TextUtils.isEmpty(list.get(tag).getLeftQuantity())) {
                            if (a > Integer.parseInt(list.get(tag)
                                    .getLeftQuantity())) {
                                MyToastView
                                        .showToast(
                                                "调度件数不能大于可调件数", context);
                                list.get(tag).setQuantity("0");
                                notifyDataSetChanged();
                            } else {
                                list.get(tag).setQuantity(editable.toString().trim());
                            }
                        } else {
                            list.get(tag).setQuantity("0");
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }

        final ViewHolder holder = viewHolder;
        // Notes are tracked in both modes. The bean gets the trimmed text while the editor keeps
        // what was typed.
        viewHolder.et_notes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int tag = (int) holder.et_notes.getTag();
                list.get(tag).setRemark(editable.toString().trim());//备注
            }
        });
        return convertView;
    }


    /**
     * Holds one row's widgets. The constructor fills every annotated field from the row view
     * through ButterKnife, so each id must exist in the transportdetail_item layout.
     */
    static class ViewHolder {
        @InjectView(R.id.checkBox)
        CheckBox checkBox;
        @InjectView(R.id.tvgoodname)
        TextView tvgoodname;
        @InjectView(R.id.tvspec)
        TextView tvspec;
        @InjectView(R.id.tvmaterial)
        TextView tvmaterial;
        @InjectView(R.id.tvproducer)
        TextView tvproducer;
        @InjectView(R.id.tvlength)
        TextView tvlength;
        @InjectView(R.id.tvweight)
        TextView tvweight;
        @InjectView(R.id.tvjiancount)
        TextView tvjiancount;
        @InjectView(R.id.etdispatchweight)
        EditText etdispatchweight;
        @InjectView(R.id.etdispatchcount)
        EditText etdispatchcount;

        @InjectView(R.id.linear_visible)
        LinearLayout linear_visible;
        @InjectView(R.id.etGrossWeight)
        EditText etGrossWeight;//毛重
        @InjectView(R.id.tareWeight)
        EditText tareWeight;//皮重
        @InjectView(R.id.etNetWeight)
        EditText etNetWeight;//净重

        @InjectView(R.id.linear_notes)
        LinearLayout linear_notes;
        @InjectView(R.id.et_notes)
        EditText et_notes;//备注

        @InjectView(R.id.llAll)
        LinearLayout llAll;
        @InjectView(R.id.tvGoodnameText)
        TextView tvGoodnameText;
        @InjectView(R.id.tvMaterialText)
        TextView tvMaterialText;
        @InjectView(R.id.llLength)
        LinearLayout llLength;
        @InjectView(R.id.llJiancount)
        LinearLayout llJiancount;
        @InjectView(R.id.llDispatchcount)
        LinearLayout llDispatchcount;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * 验证不能为空
     */

    public boolean checkMethod() {
        // Only mode "2" is validated; any other bill type returns true at once. Checked rows are
        // scanned in list order, and the first failure stops the scan with a toast naming the row
        // by its 1-based number, so index 0 is reported as row 1. Unchecked rows are skipped.
        if ("2".equals(bill_type)) {
            for (int tempNum = 0, i = 0; i < list.size(); i++) {
                tempNum = i + 1;
                TransportDetailBean bean = list.get(i);
                if (list.get(i).isIscheck()) {
                    if (AppUtils.isNull(bean.getSupplyWeight())) {
                        AppUtils.showToast("第" + String.valueOf(tempNum) + "条供货毛重不能为空", context);
                        return false;
                    }
                    if (AppUtils.isNull(bean.getSupplyTareWeight())) {
                        AppUtils.showToast("第" + String.valueOf(tempNum) + "条供货皮重不能为空", context);
                        return false;
                    }
                    if (AppUtils.isNull(bean.getPackWeight())) {
                        AppUtils.showToast("第" + String.valueOf(tempNum) + "条供货净重不能为空", context);
                        return false;
                    }
                    // The weight limit is applied only when both the remaining weight and the
                    // weight are non-empty.
                    if (!TextUtils.isEmpty(bean.getLeftWeight()) && !TextUtils.isEmpty(bean.getWeight())) {
                        double weight = Double.parseDouble(bean.getLeftWeight());
                        if (Double.parseDouble(bean.getWeight()) > weight) {
                            MyToastView.showToast("可调度重量不足，请重新输入", context);
                            return false;
                        }
                    }
                    // Example: gross 2 and tare 3 give -1 and fail. Equal gross and tare give 0
                    // and pass.
                    double grossWeight = Double.parseDouble(bean.getSupplyWeight());
                    double tareWeight = Double.parseDouble(bean.getSupplyTareWeight());
                    double jingzhong = grossWeight - tareWeight;
                    if (jingzhong < 0) {
                        MyToastView.showToast("供货毛重不可小于供货皮重", context);
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public JSONArray getOrderInfo() {
        JSONArray array = new JSONArray();
        // Reset first, so the total covers only the rows included by this call.
        dispatchWeight = 0d;
        for (int i = 0; i < list.size(); i++) {
            TransportDetailBean bean = list.get(i);
            // Unchecked rows are left out of both the array and the total.
            if (list.get(i).isIscheck()) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("goodsBillDetailCode", bean.getTransOrderDetailCode());
                    jsonObject.put("quantity", bean.getQuantity());
                    jsonObject.put("weight", bean.getWeight());
                    jsonObject.put("supplyWeight", bean.getSupplyWeight());//供应商毛重
                    jsonObject.put("packWeight", bean.getPackWeight());//净重
                    jsonObject.put("supplyTareWeight", bean.getSupplyTareWeight());//皮重
                    jsonObject.put("remark", bean.getRemark());
                    jsonObject.put("sourceDetailId", bean.getSourceDetailId());
                    jsonObject.put("sourceCode", bean.getSourceCode());
                    jsonObject.put("operaType", bean.getOperaType());
                    jsonObject.put("isCompare", bean.getIsCompare());
                    // A null weight adds nothing to the total. With org.json, putting a null value
                    // also leaves the "weight" key out of the object.
                    if (bean.getWeight() != null) {
                        dispatchWeight += Double.parseDouble(bean.getWeight());
                    }
                } catch (JSONException e) {
                    // A JSON error is only logged, and the partly filled object is still appended.
                    e.printStackTrace();
                }
                array.put(jsonObject);
            }
        }
        return array;
    }

    public double getDispatchWeight() {
        // Returns the total from the most recent getOrderInfo call, or 0 before the first call.
        return dispatchWeight;
    }

    /**
     * 只选中指定行
     */
    private void singcheck(int tag) {
        for (int i = 0; i < list.size(); i++) {
            if (i == tag) {
                list.get(i).setIscheck(true);
            } else {
                list.get(i).setIscheck(false);
            }
        }
    }

}
