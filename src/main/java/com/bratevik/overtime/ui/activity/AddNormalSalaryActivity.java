/*
 * Collects a name and an amount for a new SalaryEntity and stores it in ObjectBox. initView reads
 * the salary type and the event code to broadcast from the launching intent, defaulting to 1 and
 * 5001. onClick opens a name dialog whose result lands in the name view, and on save it validates
 * the form, stores the record, posts the chosen event code and closes. Unlike the hourly wage
 * screen, it has no edit path.
 */
package com.bratevik.overtime.ui.activity;

import app.dialog.InputNameDialog;

import app.model.Tagged;
import app.ui.callback.BackPressExitCallback;
import app.ui.callback.ExitConfirmAction;

import android.annotation.SuppressLint;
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
import com.bratevik.overtime.databinding.ActivityAddNormalSalaryBinding;
import com.bratevik.overtime.objectbox.SalaryEntity;

import io.objectbox.BoxStore;

import util.ToastUtil;
import util.numbers.FloatParser;

import database.ObjectBoxManager;

@SuppressLint("CustomSplashScreen")
public class AddNormalSalaryActivity extends BaseActivity<ActivityAddNormalSalaryBinding> {
    public static final int DEFAULT_CODE = 0;
    /**
     * Type code stored with every record created here, taken from the "type" extra, or 1 when the
     * extra is absent.
     */
    public int salaryType;

    /**
     * Code posted on save, so the launching screen decides which event code is sent; it is 5001
     * when the extra is absent.
     */
    public int eventCode;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131623966, null, false);
        // missingId tracks the view currently being looked up, so the exception names the first
        // one that is missing. Here seven lookups must succeed, and one of them is only checked
        // for presence.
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
                        RelativeLayout salaryLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131428716);
                        if (salaryLayout != null) {
                            missingId = 2131428867;
                            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, 2131428867);
                            if (titleBar != null) {
                                missingId = 2131428953;
                                AppCompatTextView nameView = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                        2131428953);
                                if (nameView != null) {
                                    return new ActivityAddNormalSalaryBinding((RelativeLayout) view, card, editText,
                                            nameLayout, salaryLayout, titleBar, nameView);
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
        salaryType = getIntent().getIntExtra("type", 1);
        eventCode = getIntent().getIntExtra("eventCode", 5001);
        setClickListeners(binding.rlSalary, binding.rlName, binding.btnSave);
        // The title-bar button and the back press both use exit handlers built with the same
        // argument 1.
        binding.titleBar.setOnLeftClickListener(new ExitConfirmAction(this, 1));
        getOnBackPressedDispatcher().addCallback(this, new BackPressExitCallback(this, 1));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.rlName) {
            // The dialog is seeded with the current name text, so reopening it edits the earlier
            // entry instead of starting blank.
            InputNameDialog dialog = new InputNameDialog(getActivity(), binding.tvName.getText().toString(), false);
            // The listener writes the entered name into the view and dismisses the dialog itself.
            dialog.listener = (nameDialog, name) -> {
                binding.tvName.setText(name);
                nameDialog.dismiss();
            };
            dialog.showDialog();
        } else if (v == binding.btnSave) {
            CharSequence name = binding.tvName.getText();
            // The name is checked before the amount; each failed check shows a toast and returns
            // without saving.
            if (name == null || TextUtils.isEmpty(name)) {
                ToastUtil.show("请输入名称");
                return;
            }
            Editable wage = binding.etSalary.getText();
            // A null result from parseFloatSafe rejects text it cannot parse before
            // Double.parseDouble below runs on it.
            if (wage == null || TextUtils.isEmpty(wage) || FloatParser.parseFloatSafe(wage.toString()) == null) {
                ToastUtil.show("请输入时薪");
                return;
            }
            // A fresh entity is built on every save, so each save adds a new record;
            // resetMultiples is called only after the title, salary and type are set.
            SalaryEntity entity = new SalaryEntity();
            entity.setTitle(name.toString());
            entity.setSalary(Double.parseDouble(wage.toString()));
            entity.setType(salaryType);
            entity.resetMultiples();
            ((BoxStore) ObjectBoxManager.getInstance().boxStore).boxFor(SalaryEntity.class).put(entity);
            // The event carries only the code taken from the intent, with no name or payload.
            Tagged event = new Tagged();
            event.code = eventCode;
            event.name = null;
            event.payload = null;
            EventBusUtil.post(event);
            finish();
        }
    }
}
