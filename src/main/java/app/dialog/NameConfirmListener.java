package app.dialog;

import com.allesplayer.library.BaseDialog;

/**
 *名称回调
 */
public interface NameConfirmListener {
    /**
     *确认输入的名称
     * @param baseDialog 当前使用的对话框
     * @param text 输入的文本
     */
    void onNameConfirmed(BaseDialog baseDialog, String text);
}
