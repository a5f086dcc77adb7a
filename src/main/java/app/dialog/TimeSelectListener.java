package app.dialog;

import com.allesplayer.library.BaseDialog;

/**
 * 时间回调
 */
public interface TimeSelectListener {

    /**
     * 回调
     * @param baseDialog 正在运行的dialog
     * @param hours 选择的小时
     * @param minutes 选择的分钟
     */
    void onTimeSelected(BaseDialog baseDialog, String hours, String minutes);
}
