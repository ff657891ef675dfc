/*
 * Answers the "Sys.contacts" module request by letting the user pick one phone contact and
 * returning its number and display name as JSON. onReceiveUri first asks for READ_CONTACTS through
 * TransferActivity with request code 99. Once that is granted, it opens the system contact picker
 * with request code 1. The picked contact row is then passed to getContactPhone, which queries
 * that contact's phone rows. Results go back through the UriResponse captured by the nested
 * callbacks: wallet-505 for picker problems, and wallet-506 for a denied permission or a contact
 * without a number.
 */
package com.torderel.iboxpaywebview.urihandler;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.iboxpaywebview.R;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.TransferActivity;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;
import com.torderel.wallet.kits.widget.ActivityResultHandler;
import com.torderel.wallet.kits.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SysContactsHandler extends UriDispatcherHandler {


    public SysContactsHandler(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "Sys.contacts";
    }

    @Override
    public void onReceiveUri(final ModuleRequest uri, final UriResponse result) {
        // Called before the activity taken from the request is used by the steps below.
        checkContext(uri);
        // Request code 99 ties this permission request to the check in onPermissionGranted. The
        // string resource is the explanation text passed along with it.
        TransferActivity.startWithPermissionCallback(uri.getActivity(),mApplication.getString(R.string.webview_get_contact_need_permission),99, new ActivityResultHandler.PermissionCallback() {
            @Override
            public String[] initPermissions() {
                return new String[]{"android.permission.READ_CONTACTS"};
            }

            @Override
            public void onPermissionGranted(int requestCode) {
                // Only code 99, set above, starts the picker; any other code is ignored.
                if (requestCode == 99) {
                    TransferActivity.launch(uri.getActivity(), new ActivityResultHandler.ActivityStarter() {
                        @Override
                        public void startActivityForResult(Activity activity) {
            // ACTION_PICK on the contacts table returns the URI of one chosen contact row, not a
            // phone row; the numbers are fetched afterwards in getContactPhone.
            Intent intent = new Intent(Intent.ACTION_PICK,
                                    ContactsContract.Contacts.CONTENT_URI);
                            // Request code 1 must match the check in onActivityResult below.
                            activity.startActivityForResult(intent, 1);
                        }
                    }, new ActivityResultHandler() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Anything other than a confirmed pick, such as a cancelled picker, is reported as a
            // failure.
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                try {
                    // Any exception thrown while reading the result or querying, such as from a
                    // null data intent, becomes a wallet-505 failure carrying its message.
                    Uri uri1 = data.getData();
                    // The projection is null, so the cursor holds every column of the picked
                    // contact row. It is a managed cursor tied to the activity, so this code does
                    // not close it.
                    Cursor cursor = uri.getActivity().managedQuery(uri1, null, null, null, null);
                    getContactPhone(uri.getActivity(), cursor, result);

                } catch (Exception e) {
                    result.onFailed(new WalletException(WalletException.ErrorType.UNEXPECTED, "wallet-505", e.getMessage()));

                }

            } else if (requestCode == 1) {
                result.onFailed(new WalletException(WalletException.ErrorType.UNEXPECTED, "wallet-505", "contact picker cancelled"));
            }
                        }
                    });
                }
            }

            @Override
            public void onPermissionDenied(int requestCode, List<String> perms) {
                // When showSettingsDialogIfDenied returns false, wallet-506 is reported at once.
                // When it returns true, the same failure is sent from the click listener passed to
                // it instead.
                if (!TransferActivity.showSettingsDialogIfDenied(uri.getActivity(), mApplication.getString(R.string.webview_contact_ask_again),R.string.webview_setting,R.string.kits_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                result.onFailed(new WalletException(WalletException.ErrorType.UNEXPECTED, "wallet-506", mApplication.getString(R.string.webview_contact_permission_not_exit)));
                            }
                        }, perms)) {
                    result.onFailed(new WalletException(WalletException.ErrorType.UNEXPECTED, "wallet-506", mApplication.getString(R.string.webview_contact_permission_not_exit)));
                }
            }
        });



    }

    @Override
    public void onResponsed() {

    }

    /**
     * Reads the picked contact row, then queries its phone rows by contact id and answers with one
     * number. Example: a contact with HAS_PHONE_NUMBER 1 and two phone rows gets a selection
     * dialog of both numbers, and tapping the second sends {"phone": second number, "contactName":
     * name}. If the HAS_PHONE_NUMBER column is absent, the method returns without touching the
     * callback.
     */
    private void getContactPhone(Activity activity, Cursor cursor, final UriResponse callback) {
        ArrayList<String> phoneList = new ArrayList<String>();
        // Positions on the single picked row before any column is read.
        cursor.moveToFirst();
        int phoneCol = cursor
                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER);
        if (phoneCol != -1) {
            int phoneNum = cursor.getCount();
            // Both a non-empty cursor and a positive HAS_PHONE_NUMBER flag are needed; otherwise
            // the user sees a toast and a BUSINESS failure is sent.
            if (phoneNum > 0 && cursor.getInt(phoneCol) > 0) {
                // 取出contactId来取电话号码
                int idColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID);
                String contactId = cursor.getString(idColumn);
                // Phone rows are filtered by CONTACT_ID with a bound argument, so each row is one
                // number of the picked contact.
                Cursor phones = activity.getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                // When moveToFirst succeeds there is at least one row, so phoneList ends up with
                // one or more numbers.
                if (phones.moveToFirst()) {
                    String contactName = "-";

                    while (!phones.isAfterLast()) {// 多个
                        String number = phones
                                .getString(phones
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // The name is overwritten on each row, so the last row's display name is
                        // the one returned.
                        contactName = phones
                                .getString(phones
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        phoneList.add(number);
                        phones.moveToNext();
                    }

                    // With exactly one number the answer is sent at once, without a dialog.
                    if (phoneList.size() == 1) { // 电话号码只有一个
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("phone",
                                    phoneList.get(0));
                            jsonObject.put("contactName", contactName);
                        } catch (JSONException e) {
                            // A JSONException is only logged; onSuccess still runs with whatever
                            // fields were put.
                            e.printStackTrace();
                        }
                        callback.onSuccess(jsonObject);

                    } else { // 电话号码大于1个
                        // Copied into a final array because the click listener reads it by the
                        // clicked index after this method has returned and the cursor is closed.
                        final String[] phones2 = new String[phoneList.size()];
                        for (int i = 0; i < phoneList.size(); i++) {
                            phones2[i] = phoneList.get(i);
                        }
                        // Copied into a final local so the anonymous listener can capture it.
                        final String finalContactName = contactName;
                        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                                .setTitle(R.string.webview_phone_contact_select_title)
                                .setItems(phones2, new DialogInterface.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(DialogInterface dialog, int which) {
                                        VdsAgent.onClick(this, dialog, which);
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("phone", phones2[which]);
                                            jsonObject.put("contactName", finalContactName);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // With two or more numbers, success is sent only when the
                                        // user taps an item.
                                        callback.onSuccess(jsonObject);
                                    }
                                });
                        // dialog is a non-null AlertDialog.Builder, so the instanceof test holds
                        // and the dialog is shown through VdsAgent.showAlertDialogBuilder.
                        if (!(dialog instanceof AlertDialog.Builder)) {
                            dialog.show();
                        } else {
                            VdsAgent.showAlertDialogBuilder((AlertDialog.Builder) dialog);
                        }

                    }
                    // The phone cursor is closed after its values are copied out; the dialog uses
                    // only the copied array.
                    if (!phones.isClosed()) {
                        phones.close();
                    }
                }

            } else {
                ToastUtil.showToast(activity, R.string.webview_phone_not_exist);
                callback.onFailed(new WalletException(WalletException.ErrorType.BUSINESS, "wallet-506", activity.getString(R.string.webview_phone_not_exist)));
            }
        }
    }

}
