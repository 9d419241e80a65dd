/*
 * Four-digit PIN screen that either verifies the stored password or, in modify mode, replaces it.
 * Digit buttons append their tag string to `enteredPassword`, the four dots show how many digits
 * are entered, and `checkPassword` runs as soon as the fourth digit arrives. The stored password
 * comes from `Preferences`, with "0000" as the fallback. In modify mode the current PIN is checked
 * first; `storedPassword` is then set to null, which switches `checkPassword` to a
 * new-PIN-and-confirm phase that saves on a match.
 */
package tv.renlera.replay;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.settings.labels.Preferences;

import java.util.ArrayList;
import java.util.List;

import tv.renlera.allformat.player.R;

public class PasswordActivity extends AppCompatActivity {
    /**
     * Loaded in `onCreate`; set to null in modify mode once the current PIN is verified, which
     * marks the new-PIN phase.
     */
    public String storedPassword;
    /**
     * First entry of the new PIN, waiting for confirmation; null means no first entry has been
     * made yet.
     */
    public String newPassword;
    public String enteredPassword = "";
    /**
     * Filled by `setupUi` in the order dot1 to dot4, so index i is lit for the (i+1)-th digit.
     */
    public List<View> dotViews = new ArrayList<>();
    public Vibrator vibrator;

    public boolean isModifyMode = false;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.tv_msg)
    public TextView tvMsg;

    @BindView(R.id.dot_1)
    public View dot1;
    @BindView(R.id.dot_2)
    public View dot2;
    @BindView(R.id.dot_3)
    public View dot3;
    @BindView(R.id.dot_4)
    public View dot4;

    @OnClick({R.id.num_0, R.id.num_1, R.id.num_2, R.id.num_3, R.id.num_4, R.id.num_5, R.id.num_6, R.id.num_7
            , R.id.num_8, R.id.num_9, R.id.num_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.num_del:
                deleteDigit();
                break;
            default:
                // Each digit button's tag is cast to String and used as the digit text.
                appendDigit((String) view.getTag());
                break;
        }
    }

    public final void appendDigit(String num) {
        // Taps after the fourth digit are ignored until the entry is cleared.
        if (enteredPassword.length() < 4) {
            enteredPassword += num;
            refreshDots();

            if (enteredPassword.length() == 4) {
                checkPassword();            //키보드 눌리면 바로 체크하도록
            }
        }
    }

    private void showNewPasswordPrompt() {
        tvMsg.setTextColor(ContextCompat.getColor(this, R.color.setting_password_info_text));
        tvMsg.setText(R.string.password_modify_new_msg);
    }

    private void restoreMessage(CharSequence msg) {
        tvMsg.setTextColor(ContextCompat.getColor(this, R.color.setting_password_info_text));
        tvMsg.setText(msg);
    }

    public final void checkPassword() {
        // New-PIN phase: the first four digits are stored, and a matching second entry saves them
        // and closes the screen. For example, 1234 then 1243 is a mismatch; it drops the stored
        // 1234, so the new PIN must be entered again from the start.
        if (isModifyMode && storedPassword == null) {
            if (newPassword == null) {
                newPassword = enteredPassword;
                tvMsg.setText(R.string.password_modify_new_confirm_msg);
                clearEntry();
            } else if (newPassword.equalsIgnoreCase(enteredPassword)) {
                Preferences.putString(Preferences.PASSWORD_KEY, newPassword);
                finish();
            } else {
                // The error text is red now and switches back to the new-PIN prompt after 300 ms.
                tvMsg.postDelayed(this::showNewPasswordPrompt, 300);
                tvMsg.setTextColor(ContextCompat.getColor(this, R.color.setting_password_error_text));
                tvMsg.setText(R.string.password_modify_new_confirm_fail_msg);
                newPassword = null;
                clearEntry();
                vibrator.vibrate(200);
            }
        } else if (storedPassword.equalsIgnoreCase(enteredPassword)) {
            if (isModifyMode) {
                // Clearing the stored PIN sends the next check into the new-PIN branch above.
                storedPassword = null;
                tvMsg.setText(R.string.password_modify_new_msg);
                clearEntry();
            } else {
                // In verify mode a correct PIN reports `RESULT_OK` to the caller and closes the
                // screen.
                setResult(RESULT_OK);
                finish();
            }
        } else if (storedPassword.length() == enteredPassword.length()) {
            // The current prompt is saved so that it can be restored 500 ms after the error text
            // is shown.
            CharSequence curMsg = tvMsg.getText();
            tvMsg.postDelayed(() -> restoreMessage(curMsg), 500);
            tvMsg.setTextColor(ContextCompat.getColor(this, R.color.setting_password_error_text));
            tvMsg.setText(R.string.password_err_msg);

            clearEntry();
            vibrator.vibrate(250);
        }
    }

    public final void deleteDigit() {
        if (enteredPassword.length() > 0) {
            enteredPassword = enteredPassword.substring(0, enteredPassword.length() - 1);
            refreshDots();
        }
    }

    public final void clearEntry() {
        enteredPassword = "";
        refreshDots();
    }

    /**
     * Uses bound views and, outside modify mode, `storedPassword`, so it must run after
     * `ButterKnife.bind` and after the preference is read.
     */
    public final void setupUi() {
        setTitle(R.string.password);

        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.actionbar_title_color));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.actionbar_secret_color)));
        dotViews.add(dot1);
        dotViews.add(dot2);
        dotViews.add(dot3);
        dotViews.add(dot4);

        if (isModifyMode) {
            getSupportActionBar().setTitle(R.string.password_modify);
            tvMsg.setText(R.string.password_modify_current_msg);
        } else if (!storedPassword.equalsIgnoreCase("0000")) {
            try {
                tvMsg.setText(getString(R.string.password_msg).split("\n")[0]);
            } catch(Exception e) { }
        }
    }

    /**
     * All dots are reset first, so deleting a digit turns its dot off again.
     */
    public final void refreshDots() {
        for (View vw : dotViews) {
            vw.setBackgroundResource(R.drawable.shape_pw_dot_off);
        }

        for (int i = 0; i < enteredPassword.length(); ++i) {
            dotViews.get(i).setBackgroundResource(R.drawable.shape_pw_dot_on);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        isModifyMode = getIntent().getBooleanExtra("isModifyMode", false);
        storedPassword = Preferences.getString(Preferences.PASSWORD_KEY, "0000");
        ButterKnife.bind(this);
        setupUi();
        // The vibrator is only used on wrong or mismatched entries, which can occur only after
        // user input, later than this assignment.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Opens the screen in modify mode through the `"isModifyMode"` extra that `onCreate` reads.
     */
    public static void startModifyMode(Context context) {
        Intent intent = new Intent(context, PasswordActivity.class);
        intent.putExtra("isModifyMode", true);
        context.startActivity(intent);
    }
}
