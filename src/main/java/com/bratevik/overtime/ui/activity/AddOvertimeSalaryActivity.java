/*
 * Lets the user create or edit an hourly overtime wage record in one of two modes: a base wage
 * with a multiplier, or a flat wage stored with a multiplier of 1. createBinding inflates the
 * layout and stops with an exception if a required child view is absent. initView reads an
 * optional "wageEntity" extra and, when present, fills the fields and picks the mode from its
 * multiplier. onClick switches modes, opens the name and multiplier dialogs, and on save validates
 * the input, writes the entity through the shared ObjectBox store, posts an event with code 6001
 * and finishes. The useMultiplierMode flag, shared by initView and onClick, decides which inputs
 * are shown, validated and saved.
 */
package com.bratevik.overtime.ui.activity;

import app.model.Tagged;

import app.ui.callback.OvertimeSalaryDialogCallback;

import app.dialog.InputNameDialog;
import app.dialog.MultiplesDialog;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allesplayer.library.titlebar.TitleBar;
import com.allesplayer.library.view.RatioFrameLayout;
import com.bratevik.overtime.base.BaseActivity;
import com.bratevik.overtime.databinding.ActivityAddOvertimeSalaryBinding;
import com.bratevik.overtime.objectbox.HourlyDailyWageEntity;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import util.ToastUtil;
import util.numbers.FloatParser;

import database.ObjectBoxManager;

@SuppressLint("CustomSplashScreen")
public class AddOvertimeSalaryActivity extends BaseActivity<ActivityAddOvertimeSalaryBinding> {
    public final static int RESULT_NONE = 0;

    /**
     * Stays true for a new record, because initView changes it only when an entity is passed in.
     */
    public boolean useMultiplierMode = true; //true：系数模式；false：不计倍数模式
    /**
     * Null means the save button inserts a new record and non-null means it updates this one; the
     * insert path assigns the new entity here before saving.
     */
    public HourlyDailyWageEntity wageEntity;

    /**
     * Each lookup writes its ID into id before searching, so the first view that comes back null
     * breaks the chain and the exception below names exactly that view.
     */
    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(2131623967, null, false);
        //依次查找必需的子控件，缺失时报告对应的ID
        int id = 2131427570;
        CardView cardSave = ViewBindings.findChildViewById(root, id);
        if (cardSave != null) {
            id = 2131427641;
            AppCompatEditText etFlatWage = ViewBindings.findChildViewById(root, id);
            if (etFlatWage != null) {
                id = 2131427642;
                AppCompatEditText etBaseWage = ViewBindings.findChildViewById(root, id);
                if (etBaseWage != null) {
                    id = 2131428692;
                    RelativeLayout rlMultiples = ViewBindings.findChildViewById(root, id);
                    if (rlMultiples != null) {
                        id = 2131428693;
                        RatioFrameLayout ratioLayout = ViewBindings.findChildViewById(root, id);
                        if (ratioLayout != null) {
                            id = 2131428700;
                            RelativeLayout rlFlatWage = ViewBindings.findChildViewById(root, id);
                            if (rlFlatWage != null) {
                                id = 2131428703;
                                RelativeLayout rlBaseWage = ViewBindings.findChildViewById(root, id);
                                if (rlBaseWage != null) {
                                    id = 2131428704;
                                    RelativeLayout checkedLayout = ViewBindings.findChildViewById(root, id);
                                    if (checkedLayout != null) {
                                        id = 2131428708;
                                        RelativeLayout rlWageName = ViewBindings.findChildViewById(root, id);
                                        if (rlWageName != null) {
                                            id = 2131428867;
                                            TitleBar titleBar = ViewBindings.findChildViewById(root, id);
                                            if (titleBar != null) {
                                                id = 2131428925;
                                                AppCompatTextView tvMultiples = ViewBindings.findChildViewById(root, id);
                                                if (tvMultiples != null) {
                                                    id = 2131428935;
                                                    AppCompatTextView tvMultiplierMode = ViewBindings.findChildViewById(root, id);
                                                    if (tvMultiplierMode != null) {
                                                        id = 2131428936;
                                                        AppCompatTextView tvFlatMode = ViewBindings.findChildViewById(root, id);
                                                        if (tvFlatMode != null) {
                                                            id = 2131428953;
                                                            AppCompatTextView tvWageName = ViewBindings.findChildViewById(root, id);
                                                            if (tvWageName != null) {
                                                                return new ActivityAddOvertimeSalaryBinding((RelativeLayout) root,
                                                                        cardSave, etFlatWage, etBaseWage, rlMultiples, rlFlatWage,
                                                                        rlBaseWage, rlWageName, titleBar, tvMultiples,
                                                                        tvMultiplierMode, tvFlatMode, tvWageName);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; id still holds the ID that failed and is turned into
        // its resource name for the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Registers the click listeners first, then fills the form only when the intent carries a
     * serialized entity; without one the screen stays in add mode with the default title.
     */
    @Override
    public final void initView() {
        wageEntity = (HourlyDailyWageEntity) getIntent().getSerializableExtra("wageEntity");
        setClickListeners(
                binding.tvMultiplierMode,
                binding.tvFlatMode,
                binding.rlWageName,
                binding.rlMultiples,
                binding.rlFlatWage,
                binding.cardSave
        );
        if (wageEntity != null) {
            double multiples = wageEntity.getMultiples();
            // Any multiplier above 1 selects multiplier mode: 1.5 opens in multiplier mode, while
            // 1 (how flat records are saved) or 0.8 opens in flat mode.
            useMultiplierMode = multiples > 1;
            if (useMultiplierMode) { //使用溢价系数
                binding.tvMultiplierMode.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), 2131230959));
                binding.tvFlatMode.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), 2131230970));
                // Only the inputs of the active mode are shown.
                binding.rlFlatWage.setVisibility(View.GONE);
                binding.rlBaseWage.setVisibility(View.VISIBLE);
                binding.rlMultiples.setVisibility(View.VISIBLE);
                binding.tvMultiplierMode.setTextColor(ContextCompat.getColor(getContext(), 2131100944));
                binding.tvFlatMode.setTextColor(ContextCompat.getColor(getContext(), 2131099653));
            } else { //不计倍数
                binding.tvMultiplierMode.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), 2131230969));
                binding.tvFlatMode.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), 2131230961));
                binding.rlFlatWage.setVisibility(View.VISIBLE);
                binding.rlBaseWage.setVisibility(View.GONE);
                binding.rlMultiples.setVisibility(View.GONE);
                binding.tvMultiplierMode.setTextColor(ContextCompat.getColor(getContext(), 2131099653));
                binding.tvFlatMode.setTextColor(ContextCompat.getColor(getContext(), 2131100944));
            }
            String wageName = wageEntity.getName();
            binding.tvWageName.setText(wageName);
            // String concatenation formats the double, so 1.5 shows as "1.5" and 2 shows as "2.0".
            binding.tvMultiples.setText(multiples + "");
            double overtimeWage = wageEntity.getOvertimeWage();
            // Both wage fields get the same stored wage, so the field that is visible in either
            // mode shows it.
            binding.etBaseWage.setText(overtimeWage + "");
            binding.etFlatWage.setText(overtimeWage + "");
            // Only the edit path replaces the title; adding a record keeps the layout's title.
            binding.titleBar.titleView.setText("修改薪酬");
        }
    }

    /**
     * Finds the tapped control by comparing identity against the bound views.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.tvMultiplierMode) { //左边，切换到系数模式
            // Tapping the mode that is already active does nothing, so the inputs are cleared only
            // on a real switch.
            if (!useMultiplierMode) {
                binding.tvMultiplierMode.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), 2131230959));
                binding.tvFlatMode.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), 2131230970));
                binding.rlFlatWage.setVisibility(View.GONE);
                binding.rlBaseWage.setVisibility(View.VISIBLE);
                binding.rlMultiples.setVisibility(View.VISIBLE);
                binding.tvMultiplierMode.setTextColor(ContextCompat.getColor(getContext(), 2131100944));
                binding.tvFlatMode.setTextColor(ContextCompat.getColor(getContext(), 2131099653));
                // Clearing all three inputs means a value typed in one mode is never saved under
                // the other, and switching back does not bring it back.
                binding.etBaseWage.setText("");
                binding.etFlatWage.setText("");
                binding.tvMultiples.setText("");
                useMultiplierMode = true;
            }
        } else if (v == binding.tvFlatMode) { //右边，切换到不计倍数模式
            if (useMultiplierMode) {
                binding.tvMultiplierMode.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), 2131230969));
                binding.tvFlatMode.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), 2131230961));
                binding.rlFlatWage.setVisibility(View.VISIBLE);
                binding.rlBaseWage.setVisibility(View.GONE);
                binding.rlMultiples.setVisibility(View.GONE);
                binding.tvMultiplierMode.setTextColor(ContextCompat.getColor(getContext(), 2131099653));
                binding.tvFlatMode.setTextColor(ContextCompat.getColor(getContext(), 2131100944));
                binding.etBaseWage.setText("");
                binding.etFlatWage.setText("");
                binding.tvMultiples.setText("");
                useMultiplierMode = false;
            }
        } else if (v == binding.rlWageName) { //薪酬名称
            // Each tap builds a new dialog with empty starting text; a callback bound to this
            // activity is set as its listener before it is shown.
            InputNameDialog dialog = new InputNameDialog(getActivity(), "", false);
            dialog.listener = new OvertimeSalaryDialogCallback(this);
            dialog.show();
        } else if (v == binding.rlMultiples) { //倍数系数
            MultiplesDialog multiplesDialog = new MultiplesDialog(getActivity());
            multiplesDialog.listener = new OvertimeSalaryDialogCallback(this);
            multiplesDialog.show();
        } else if (v == binding.cardSave) { //保存所有内容
            // The name is read from a text view, not an edit field, so it holds only text that was
            // set on it in code.
            CharSequence wageName = binding.tvWageName.getText();
            if (wageName == null || TextUtils.isEmpty(wageName)) {
                ToastUtil.show("请输入名称");
                return;
            }
            //检查输入项
            if (useMultiplierMode) { //系数模式
                Editable wage = binding.etBaseWage.getText();
                // A wage counts as valid only if it is non-empty and FloatParser.parseFloatSafe
                // returns non-null for it.
                if (wage == null || TextUtils.isEmpty(wage) || FloatParser.parseFloatSafe(wage.toString()) == null) {
                    ToastUtil.show("请输入时薪");
                    return;
                }
                CharSequence multiples = binding.tvMultiples.getText();
                // The multiplier text is only checked for being empty here; it is parsed later
                // when the entity is filled.
                if (multiples == null || TextUtils.isEmpty(multiples)) {
                    ToastUtil.show("请输入倍数");
                    return;
                }
            } else { //不计倍数模式
                Editable wage = binding.etFlatWage.getText();
                if (wage == null || TextUtils.isEmpty(wage) || FloatParser.parseFloatSafe(wage.toString()) == null) {
                    ToastUtil.show("请输入时薪");
                    return;
                }
            }
            if (wageEntity != null) { //更新操作
                wageEntity.setName(wageName.toString());
                if (useMultiplierMode) { //使用溢价系数
                    // The text that passed validation is parsed again, this time as a double, for
                    // storing.
                    wageEntity.setOvertimeWage(Double.parseDouble(binding.etBaseWage.getText().toString()));
                    wageEntity.setMultiples(Double.parseDouble(binding.tvMultiples.getText().toString()));
                } else { //不计倍数
                    wageEntity.setOvertimeWage(Double.parseDouble(binding.etFlatWage.getText().toString()));
                    // Flat mode always stores 1, and because 1 is not above 1, initView reopens
                    // such a record in flat mode.
                    wageEntity.setMultiples(1);
                }
                // The update and insert paths both set this same type value.
                wageEntity.setType(4);
                ObjectBoxManager manager = ObjectBoxManager.getInstance();
                long id = wageEntity.getId();
                Box<HourlyDailyWageEntity> box = ((BoxStore) manager.boxStore).boxFor(HourlyDailyWageEntity.class);
                //仅在记录仍存在时更新
                if (box.get(id) != null) {
                    // put with the existing id overwrites the stored object; if the record was
                    // deleted meanwhile, nothing is written, but the event below is still posted.
                    box.put(wageEntity);
                }
            } else { //插入操作
                // The new object has no id yet, so ObjectBox treats the put as an insert and
                // assigns the id.
                wageEntity = new HourlyDailyWageEntity();
                wageEntity.setName(wageName.toString());
                if (useMultiplierMode) { //使用溢价系数
                    wageEntity.setOvertimeWage(Double.parseDouble(binding.etBaseWage.getText().toString()));
                    wageEntity.setMultiples(Double.parseDouble(binding.tvMultiples.getText().toString()));
                } else { //不计倍数
                    wageEntity.setOvertimeWage(Double.parseDouble(binding.etFlatWage.getText().toString()));
                    wageEntity.setMultiples(1);
                }
                wageEntity.setType(4);
                ObjectBoxManager manager = ObjectBoxManager.getInstance();
                ((BoxStore) manager.boxStore).boxFor(HourlyDailyWageEntity.class).put(wageEntity);
            }
            //发送变更事件
            Tagged tagged = new Tagged();
            // Posted after either path, with no name or payload, so listeners get only the code.
            tagged.code = 6001;
            tagged.name = null;
            tagged.payload = null;
            com.bumptech.glide.EventBusUtil.post(tagged);
            // The screen closes only after a successful save; each validation failure above
            // returns early with a toast and leaves it open.
            finish();
        }
    }
}
