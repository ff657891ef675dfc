/*
 * Prints a recharge or consume receipt on the device's built-in printer. print checks that the
 * print service exists and that no job is running. buildPrintJob then lays out a centered title, a
 * store and transaction block, the customer's balance and points, and three amount lines whose
 * labels and source fields depend on the detail type. Only the service callback changes the
 * printing flag, so it shows the last job state the service reported.
 */
package com.torderel.storevalue;

import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;

import com.torderel.core.widget.ToastUtils;
import com.torderel.print.IPrintJobStatusCallback;
import com.torderel.print.PrintManager;
import com.torderel.print.model.CharacterParams;
import com.torderel.print.model.PrintItemJobInfo;
import com.torderel.print.model.PrintJobInfo;
import com.torderel.storevalue.io.model.BaseDetail;
import com.torderel.storevalue.io.model.ConsumeDetail;
import com.torderel.storevalue.io.model.RechargeDetail;

import java.util.concurrent.atomic.AtomicBoolean;

public class StoreValuePrinter {
    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * built object.
     */
    private static volatile StoreValuePrinter INSTANCE;
    private static final Object LOCK = new Object();

    public static StoreValuePrinter getInstance() {
        if (INSTANCE == null) {
            synchronized (LOCK) {
                if (INSTANCE == null) {
                    INSTANCE = new StoreValuePrinter();
                }
            }
        }
        return INSTANCE;
    }

    private PrintManager printManager;

    /**
     * Starts false, so the first print goes through; after that only statusCallback sets or clears
     * it.
     */
    private final AtomicBoolean printing = new AtomicBoolean(false);

    private final CharacterParams normalParams = new CharacterParams();
    private final CharacterParams largeParams = new CharacterParams(2, 2);
    private final CharacterParams centeredParams = new CharacterParams(2, 1, 1);

    /**
     * Binder callback from the print service; any state other than 1 clears the flag, so a job
     * that has finished or failed lets the next print start.
     */
    private IPrintJobStatusCallback statusCallback = new IPrintJobStatusCallback.Stub() {
        @Override
        public void onPrintJobStatusChange(int state, String jobId) throws RemoteException {
            // state 1: a print job is running
            printing.set(state == 1);
        }
    };

    private StoreValuePrinter() {
    }

    public <T extends BaseDetail> void print(T data) {
        if (data == null) return;
        // The lookup repeats on each call until it succeeds, so a missing service shows the error
        // toast every time.
        if (getPrintManager() == null) {
            ToastUtils.showToast(StoreValueContext.getInstance().getContext(), StoreValueContext.getInstance().getString(R.string.print_error), null);
        } else if (printing.get()) {
            ToastUtils.showToast(StoreValueContext.getInstance().getContext(), StoreValueContext.getInstance().getString(R.string.print_working), null);
        } else {
            PrintJobInfo info = buildPrintJob(data);
            printManager.printLocaleJob(info, statusCallback);
        }
    }

    private PrintManager getPrintManager() {
        if (printManager == null) {
            // Fetched by service name from the application context; getSystemService returns null
            // for a name that is not registered, and print treats that as a print error.
            printManager = (PrintManager) StoreValueContext.getInstance().getContext().getSystemService("torderel_print");
        }
        return printManager;
    }

    private <T extends BaseDetail> PrintJobInfo buildPrintJob(T data) {
        PrintJobInfo info = new PrintJobInfo();
        try {
            // Any detail that is not a RechargeDetail is cast to ConsumeDetail. The three amounts
            // then come from totalFee, presenterAmount and rechargeAmount for a recharge, or from
            // orderAmount, privilegeAmount and totalFee for a consume.
            boolean rechargeDetail = data instanceof RechargeDetail;
            StringBuilder content = new StringBuilder();
            String accountAmount = FormatUtils.formatAmount(rechargeDetail ? ((RechargeDetail) data).totalFee : ((ConsumeDetail) data).orderAmount);
            String presentAmount = FormatUtils.formatAmount(rechargeDetail ? ((RechargeDetail) data).presenterAmount : ((ConsumeDetail) data).privilegeAmount);
            String realAmount = FormatUtils.formatAmount(rechargeDetail ? ((RechargeDetail) data).rechargeAmount : ((ConsumeDetail) data).totalFee);

            // The title goes in its own block with centeredParams, so it prints with different
            // character settings from the body.
            info.addPrintItemJobTask(new PrintItemJobInfo(rechargeDetail ? "充值凭证\n" : "消费凭证\n", centeredParams));

            content.append("\n")
                    .append("--------------------------------------------------------\n")
                    .append("商户名称:").append(data.mchtName).append("\n")
                    .append("SN号:").append(data.snNo).append("\n")
                    .append("流水号:").append(data.transNo).append("\n")
                    .append("支付方式:").append(data.payType).append("\n")
                    .append("交易时间:").append(data.transTime).append("\n")
                    .append("--------------------------------------------------------\n")
                    .append("手机号码:").append(FormatUtils.maskMobile(data.mobile)).append("\n")
                    .append("账户余额:").append(FormatUtils.formatAmount(data.balance)).append("\n")
                    .append("积分:").append(data.bonus).append("\n")
                    .append("--------------------------------------------------------\n")
                    .append(rechargeDetail ? "实收金额:" : "订单金额:").append(accountAmount).append("\n")
                    .append(rechargeDetail ? "赠送金额:" : "优惠减免:").append(presentAmount).append("\n")
                    .append(rechargeDetail ? "实际充值:" : "实付金额:").append(realAmount).append("\n");

            info.addPrintItemJobTask(new PrintItemJobInfo(content.toString(), normalParams));

            // Trailing blank lines end the job: six on the S302 and three on every other model.
            if (TextUtils.equals(Build.MODEL, "S302")) {
                info.addPrintItemJobTask(new PrintItemJobInfo("\n\n\n\n\n\n", normalParams));
            } else {
                info.addPrintItemJobTask(new PrintItemJobInfo("\n\n\n", normalParams));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }
}
