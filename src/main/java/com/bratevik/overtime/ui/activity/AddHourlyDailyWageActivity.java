/*
 * Lets the user create a new hourly or daily wage record, or edit one passed in through the
 * intent, and saves it to ObjectBox. launch packs the entity under the "wageEntity" extra, and
 * initView reads it back and, when present, pre-fills the form. onClick opens the name and type
 * dialogs and, on save, validates the form, writes the record, posts an event with code 6001 and
 * closes the screen. The wageEntity and wageType fields carry the edited record and the chosen
 * type between these steps.
 */
package com.bratevik.overtime.ui.activity;

import app.dialog.InputNameDialog;
import app.dialog.WageTypeDialog;
import app.model.Tagged;
import app.ui.callback.BackPressExitCallback;
import app.ui.callback.ExitConfirmAction;
import app.ui.callback.HourlyWageDialogCallback;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allesplayer.library.titlebar.TitleBar;
import com.bumptech.glide.EventBusUtil;
import com.bratevik.overtime.base.BaseActivity;
import com.bratevik.overtime.databinding.ActivityAddHourlyDailyWageBinding;
import com.bratevik.overtime.objectbox.HourlyDailyWageEntity;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import util.ToastUtil;
import util.numbers.FloatParser;

import database.ObjectBoxManager;

public class AddHourlyDailyWageActivity extends BaseActivity<ActivityAddHourlyDailyWageBinding> {
    public static final int DEFAULT_CODE = 0;
    /**
     * Null means create mode; otherwise it holds the record being edited, whose id decides which
     * stored row is updated on save.
     */
    public HourlyDailyWageEntity wageEntity;
    /**
     * Starts at 0 and is copied from the entity in edit mode; the type dialog opens with this
     * value as its current choice, and save writes it into the record.
     */
    public int wageType;


    public static void launch(Activity activity, HourlyDailyWageEntity entity) {
        Intent intent = new Intent(activity, AddHourlyDailyWageActivity.class);
        // The entity travels as a Serializable extra, and initView reads the same key with
        // getSerializableExtra; passing a null entity opens the form in create mode.
        intent.putExtra("wageEntity", entity);
        if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131623965, null, false);
        // missingId is set to each view ID just before that view is looked up. When a lookup
        // returns null the nesting falls through with missingId naming that first missing view,
        // and the exception below reports its resource name. Two of the IDs are only checked for
        // presence and are not passed to the binding.
        int missingId = 2131427570;
        CardView card = (CardView) ViewBindings.findChildViewById(view, 2131427570);
        if (card != null) {
            missingId = 2131427643;
            AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(view, 2131427643);
            if (editText != null) {
                missingId = 2131428693;
                if (ViewBindings.findChildViewById(view, 2131428693) != null) {
                    missingId = 2131428708;
                    RelativeLayout nameLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131428708);
                    if (nameLayout != null) {
                        missingId = 2131428716;
                        RelativeLayout wageLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131428716);
                        if (wageLayout != null) {
                            missingId = 2131428723;
                            RelativeLayout typeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131428723);
                            if (typeLayout != null) {
                                missingId = 2131428867;
                                TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, 2131428867);
                                if (titleBar != null) {
                                    missingId = 2131428953;
                                    AppCompatTextView nameView = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                            2131428953);
                                    if (nameView != null) {
                                        missingId = 2131428977;
                                        AppCompatTextView typeNameView = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                2131428977);
                                        if (typeNameView != null) {
                                            missingId = 2131428982;
                                            if (ViewBindings.findChildViewById(view, 2131428982)
                                                    != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // root is cast to RelativeLayout, so the layout's
                                                // root must be one.
                                                return new ActivityAddHourlyDailyWageBinding((RelativeLayout) view,
                                                        card, editText, nameLayout, wageLayout, typeLayout, titleBar,
                                                        nameView, typeNameView);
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        wageEntity = (HourlyDailyWageEntity) getIntent().getSerializableExtra("wageEntity");
        setClickListeners(binding.rlWage, binding.rlName, binding.btnSave, binding.rlType);
        binding.titleBar.setOnLeftClickListener(new ExitConfirmAction(this, 0));
        // Edit mode: the wage, name, type code and type name are filled in from the stored record,
        // and the title text is replaced.
        if (wageEntity != null) {
            double wage = wageEntity.getWage();
            // String.valueOf on the double shows a wage of 15 as "15.0", which the save path
            // parses back to the same value.
            binding.etWage.setText(String.valueOf(wage));
            binding.tvName.setText(wageEntity.getName());
            wageType = wageEntity.getType();
            String typeName = wageEntity.getTypeName();
            binding.tvTypeName.setText(typeName);
            binding.titleBar.titleView.setText("修改薪酬");
        }
        // Back presses go through the same kind of exit handler as the title bar's left button,
        // with the same argument 0.
        getOnBackPressedDispatcher().addCallback(this, new BackPressExitCallback(this, 0));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.rlName) {
            // The name dialog starts from the edited record's name, or from an empty string in
            // create mode; its result goes to a HourlyWageDialogCallback bound to this activity.
            InputNameDialog dialog = new InputNameDialog(getActivity(), (wageEntity != null ? wageEntity.getName() : ""), false);
            dialog.listener = new HourlyWageDialogCallback(this);
            dialog.showDialog();
        } else if (v == binding.rlType) {
            WageTypeDialog dialog = new WageTypeDialog(getActivity(), wageType);
            dialog.listener = new HourlyWageDialogCallback(this);
            dialog.showDialog();
        } else if (v == binding.btnSave) {
            // Validation checks the name, then the type name, then the wage; the first failed
            // check shows a toast and returns without saving.
            CharSequence name = binding.tvName.getText();
            if (name == null || TextUtils.isEmpty(name)) {
                ToastUtil.show("请输入名称");
                return;
            }
            CharSequence wageTypeName = binding.tvTypeName.getText();
            if (wageTypeName == null || TextUtils.isEmpty(wageTypeName)) {
                ToastUtil.show("请选择薪酬类型");
                return;
            }
            Editable wage = binding.etWage.getText();
            // Text that parseFloatSafe cannot turn into a number makes it return null and is
            // rejected here, before Double.parseDouble below; for example "12.5" passes and is
            // stored as 12.5.
            if (wage == null || TextUtils.isEmpty(wage) || FloatParser.parseFloatSafe(wage.toString()) == null) {
                ToastUtil.show("请输入时薪");
                return;
            }
            if (wageEntity != null) {
                // Both the type code and its displayed name are copied, so the record keeps the
                // name exactly as shown on screen.
                wageEntity.setType(wageType);
                wageEntity.setTypeName(wageTypeName.toString());
                wageEntity.setName(name.toString());
                wageEntity.setWage(Double.parseDouble(wage.toString()));
                ObjectBoxManager manager = ObjectBoxManager.getInstance();
                long id = wageEntity.getId();
                Box<HourlyDailyWageEntity> box = ((BoxStore) manager.boxStore).boxFor(HourlyDailyWageEntity.class);
                // Only update an entity that is still stored
                if (box.get(id) != null) {
                    // If the record has been removed from the box since the screen opened, nothing
                    // is written, yet the event is still posted and the screen still closes.
                    box.put(wageEntity);
                }
            } else {
                // Create mode builds a new record with the two trailing numeric arguments set to
                // 0.0 and stores it.
                wageEntity = new HourlyDailyWageEntity(wageType, wageTypeName.toString(), name.toString(), Double.parseDouble(wage.toString()), 0.0D, 0.0D);
                ((BoxStore) ObjectBoxManager.getInstance().boxStore).boxFor(HourlyDailyWageEntity.class).put(wageEntity);
            }
            // The event notifies subscribers to code 6001 and carries no name or payload; it is
            // posted on both the update path and the create path before finish closes the screen.
            Tagged event = new Tagged();
            event.code = 6001;
            event.name = null;
            event.payload = null;
            EventBusUtil.post(event);
            finish();
        }
    }
}
