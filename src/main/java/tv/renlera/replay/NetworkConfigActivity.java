/*
 * Form screen for creating, editing or deleting a saved network share setting of a given type
 * (FTP, SMB, WebDAV or any other type string). One of three static starters puts the type, and
 * optionally an existing config or a chooser model, into the intent. `onCreate` reads these
 * extras, loads the encoding array, fills the form through `initViews`, then opens the repository.
 * Saving checks host and title, removes any old entry under its original title, normalizes the
 * host and inserts the new config. The delete menu appears only when an existing config is being
 * edited.
 */
package tv.renlera.replay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.fileutil.FileUtils;

import app.main.BaseActivity;

import app.media.db.NetworkRepository;

import logging.Logger;

import tv.renlera.allformat.player.R;
import tv.renlera.fplayer.model.NetworkChooserModel;
import tv.renlera.fplayer.model.NetworkConfig;
import tv.renlera.replay.database.PlayDatabase;

public class NetworkConfigActivity extends BaseActivity {
    public static String EXTRA_TYPE = "type";
    public static String EXTRA_PRE_CONFIG = "pre_config";
    public static String EXTRA_PRE_MODEL = "pre_model";

    /**
     * Index into `encodings` of the choice shown in `tvEncoding`; it stays 0 (the first entry)
     * unless a stored config or the dialog picks another.
     */
    public int encodingIndex = 0;
    /**
     * Non-null means edit mode: it fills the form, enables the delete menu and causes the old
     * entry to be removed on save.
     */
    public NetworkConfig config;
    public String type;
    public String[] encodings;
    public NetworkChooserModel chooserModel = null;
    public NetworkRepository configStore = null;

    /**
     * Opens an empty form; the enum's `toString` text becomes the `type` string compared
     * case-insensitively elsewhere.
     */
    public static void startForType(Context context, NetworkConfig.NetworkType type) {
        Intent intent = new Intent(context, NetworkConfigActivity.class);
        intent.putExtra(EXTRA_TYPE, type.toString());
        context.startActivity(intent);
    }

    /**
     * The serialized model is only used for SMB, where its display name and host address prefill
     * the form.
     */
    public static void startForModel(Context context, NetworkConfig.NetworkType type, NetworkChooserModel model) {
        Intent intent = new Intent(context, NetworkConfigActivity.class);
        intent.putExtra(EXTRA_TYPE, type.toString());
        intent.putExtra(EXTRA_PRE_MODEL, model);
        context.startActivity(intent);
    }

    /**
     * Edit mode; the type string is taken from the config itself.
     */
    public static void startForConfig(Context context, NetworkConfig config) {
        Intent intent = new Intent(context, NetworkConfigActivity.class);
        intent.putExtra(EXTRA_TYPE, config._type);
        intent.putExtra(EXTRA_PRE_CONFIG, config);
        context.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.et_title)
    public EditText etTitle;

    @BindView(R.id.et_host)
    public EditText etHost;

    @BindView(R.id.et_user)
    public EditText etUser;

    @BindView(R.id.et_pw)
    public EditText etPw;

    @BindView(R.id.et_port)
    public EditText etPort;

    @BindView(R.id.et_path)
    public EditText etPath;

    @BindView(R.id.tv_encoding)
    public TextView tvEncoding;

    @BindView(R.id.group_advance)
    public LinearLayout groupAdvance;

    @BindView(R.id.group_passive)
    public View groupPassive;

    @BindView(R.id.sw_passive)
    public SwitchCompat swPassive;


    @OnClick({R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                saveConfig();
                break;
        }
    }

    /**
     * Fallback port used when the port field holds text that is not a number: FTP gives 21, SMB
     * gives 445, and WebDAV, a null type or any other type gives 80.
     */
    public final int getDefaultPort() {
        if (type == null) {
            return 80;
        }

        if (NetworkConfig.NetworkType.FTP.toString().equalsIgnoreCase(type)) {
            return 21;
        } else if (NetworkConfig.NetworkType.SMB.toString().equalsIgnoreCase(type)) {
            return 445;
        } else if (NetworkConfig.NetworkType.WEBDAV.toString().equalsIgnoreCase(type)) {
            // WebDAV uses the default port below
        }

        return 80;
    }

    /**
     * Needs the bound views plus `type`, `config` and `encodings` already set, as done in
     * `onCreate`. Type-specific defaults are applied first, and an existing config then overwrites
     * them; for example, an SMB config saved with port 4450 replaces the "445" default.
     */
    public final void initViews() {
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.actionbar_title_color));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.actionbar_network_color)));
        getSupportActionBar().setTitle(type + " " + getString(R.string.config));
        groupPassive.setVisibility(View.GONE);

        // The passive-mode switch is shown only for FTP.
        if (NetworkConfig.NetworkType.FTP.toString().equalsIgnoreCase(type)) {
            groupAdvance.setVisibility(View.VISIBLE);
            groupPassive.setVisibility(View.VISIBLE);
            etPort.setText("21");
        } else if (NetworkConfig.NetworkType.WEBDAV.toString().equalsIgnoreCase(type)) {
            groupAdvance.setVisibility(View.VISIBLE);
            etPort.setText("80");
        } else if (NetworkConfig.NetworkType.SMB.toString().equalsIgnoreCase(type)) {
            groupAdvance.setVisibility(View.VISIBLE);

            // SMB chooser values are prefilled here, but a config present below overwrites title
            // and host.
            if (chooserModel != null) {
                etTitle.setText(chooserModel.getDisplayName());
                etHost.setText(chooserModel.getHostIpAddress());
            }
            etPort.setText("445");
        } else {
            groupAdvance.setVisibility(View.GONE);
        }

        if (config != null) {
            etTitle.setText(config._title);
            etHost.setText(config._host);
            etUser.setText(config._user);
            etPw.setText(config._pw);
            etPort.setText(String.valueOf(config._port));
            etPath.setText(config._path);

            // Case-insensitive match of the stored encoding against each entry's short name; if
            // none matches, `encodingIndex` keeps its value of 0.
            for (int i = 0; i < encodings.length; i++) {
                if (config._encoding.equalsIgnoreCase(parseEncodingName(encodings[i]))) {
                    encodingIndex = i;
                    break;
                }
            }

            swPassive.setChecked(config._passive);
            // Editing an existing entry starts with the soft keyboard hidden.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } else {
            // New entries start with passive mode on.
            swPassive.setChecked(true);
        }

        tvEncoding.setText(parseEncodingName(encodings[encodingIndex]));
        tvEncoding.setOnClickListener(this::showEncodingDialog);
    }

    /**
     * Entries are removed by title, so the title serves as the key in the repository.
     */
    public final void deleteConfig() {
        configStore.deleteNetworkConfig(config._title);
        finish();
    }

    /**
     * Builds a fresh config from the fields rather than changing `config`, so an edit becomes a
     * delete of the old entry plus an insert of the new one.
     */
    public final void saveConfig() {
        NetworkConfig inputted = new NetworkConfig();
        inputted._title = etTitle.getText().toString();
        inputted._host = etHost.getText().toString();
        inputted._user = etUser.getText().toString();
        inputted._pw = etPw.getText().toString();
        inputted._type = type;
        inputted._passive = swPassive.isChecked();

        // An empty port field leaves `_port` at the `NetworkConfig` default; non-numeric text such
        // as "abc" falls back to `getDefaultPort`, for example 21 for FTP.
        if (etPort.length() > 0) {
            try {
                inputted._port = Integer.parseInt(etPort.getText().toString());
            } catch (Exception e) {
                inputted._port = getDefaultPort();
            }
        }

        if (etPath.length() > 0) {
            inputted._path = etPath.getText().toString();
        }

        // `initViews` always sets this text from `encodings`, so in practice the encoding is
        // always copied.
        if (tvEncoding.getText().length() > 0) {
            inputted._encoding = parseEncodingName(encodings[encodingIndex]);
        }

        // Host is checked before title; a missing host also moves focus and the cursor to the end
        // of the host field.
        if (TextUtils.isEmpty(inputted._host)) {
            Toast.makeText(this, R.string.network_set_config_err_host, Toast.LENGTH_SHORT).show();
            etHost.requestFocus();
            etHost.setSelection(etHost.length());
        } else if (TextUtils.isEmpty(inputted._title)) {
            Toast.makeText(this, R.string.network_set_config_err, Toast.LENGTH_SHORT).show();
        } else {
            // The old entry is removed by its original title, so renaming an entry replaces it
            // rather than leaving a second copy.
            if (config != null) {
                // 기존거를 지우
                configStore.deleteNetworkConfig(config._title);
            }

            try {
                inputted._host = FileUtils.stripUriScheme(inputted._host);
                if (NetworkConfig.NetworkType.WEBDAV.name().equalsIgnoreCase(type)) {
                    inputted._host = "http://" + inputted._host;
                } else if (NetworkConfig.NetworkType.SMB.name().equalsIgnoreCase(type)) {
                    inputted._host = inputted._host;
                }
                if (inputted._host.endsWith("/"))
                    inputted._host = inputted._host.substring(0, inputted._host.length() - 1);
                inputted._host = trimTrailingSlashes(inputted._host);
                configStore.insertNetworkConfig(inputted);
                // The screen closes only after a successful insert; if an exception is thrown, it
                // is logged and the form stays open.
                finish();
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_config);
        ButterKnife.bind(this);

        // Each extra is read only when present, so `config` and `chooserModel` stay null for a new
        // entry.
        if (getIntent().hasExtra(EXTRA_PRE_CONFIG))
            config = (NetworkConfig) getIntent().getSerializableExtra(EXTRA_PRE_CONFIG);

        if (getIntent().hasExtra(EXTRA_PRE_MODEL))
            chooserModel = (NetworkChooserModel) getIntent().getSerializableExtra(EXTRA_PRE_MODEL);

        type = getIntent().getStringExtra(EXTRA_TYPE);
        encodings = getResources().getStringArray(R.array.encoding);

        // The repository is created after `initViews`; only save and delete use it, and those run
        // later from user actions.
        initViews();

		PlayDatabase database = PlayDatabase.Companion.getInstance(getApplication());
        configStore = new NetworkRepository(database);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is cleared first so the delete item is present only in edit mode.
        menu.clear();
        if (config != null)
            getMenuInflater().inflate(R.menu.actionbar_network_config, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.menu_delete:
                // Deletion happens only after the user confirms in this dialog, whose positive
                // button calls `deleteConfig`.
                new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                        .setMessage(R.string.network_del_msg)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.menu_delete, (dialog, which) -> {
                            deleteConfig();
                        })
                        .show();
                break;
        }
        return true;
    }

    /**
     * Keeps the text before the first ", ": an entry "UTF-8, Unicode" would give "UTF-8", and an
     * entry without that separator is returned whole.
     */
    public final String parseEncodingName(String fullName) {
        return fullName.split(", ")[0];
    }

    /**
     * Removes every trailing slash recursively, so "host//" becomes "host/" and then "host"; an
     * empty string is returned unchanged.
     */
    public final String trimTrailingSlashes(String in) {
        if (in.endsWith("/")) {
            // 마지막 "/" 제거 후 재귀 호출
            return trimTrailingSlashes(in.substring(0, in.length() - 1));
        }
        return in;
    }

    private void onEncodingSelected(DialogInterface dialog, int which) {
        dialog.cancel();
        dialog.dismiss();

        // `which` is the tapped position in `encodings`; storing it lets `saveConfig` and the next
        // dialog use the same choice.
        encodingIndex = which;
        tvEncoding.setText(parseEncodingName(encodings[which]));
    }

    private void showEncodingDialog(View view) {
        // The list opens with the current `encodingIndex` preselected.
        new AlertDialog.Builder(view.getContext(), R.style.AlertDialogCustom)
                .setSingleChoiceItems(encodings, encodingIndex, this::onEncodingSelected)
                .show();
    }
}
