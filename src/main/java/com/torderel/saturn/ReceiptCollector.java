/*
 * Queues push-delivery receipts and uploads them one at a time from a background thread. enqueue
 * builds a fixed-shape parameter map and puts it on a static unbounded queue. start launches
 * CollectThread, which takes each map and hands it to SplashRepository.collectPush with shared
 * success and error consumers, then pauses before the next take. Because the queue is static,
 * receipts enqueued before start are kept and sent once the thread runs. The single instance is
 * created lazily with double-checked locking.
 */
package com.torderel.saturn;

import android.os.Process;

import com.torderel.saturn.guide.SplashRepository;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 保存回执，并定时上传至服务端
 */
public class ReceiptCollector {
    /**
     * volatile so the unlocked first read in getInstance sees a fully constructed instance.
     */
    private volatile static ReceiptCollector instance;

    private static final Object lock = new Object();

    //用来装载未上传的回执
    private static BlockingQueue<Map<String, String>> queue = new LinkedBlockingQueue<>();

    private SplashRepository service;

    private Thread thread;

    /**
     * volatile so the collect thread sees the value set by start on the caller's thread; the loop
     * keeps running while it is true.
     */
    private volatile boolean running;

    private ReceiptCollector() {

    }

    public static ReceiptCollector getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ReceiptCollector();
                }
            }
        }
        return instance;
    }

    public void start() {
        // A new thread is made only when none exists or the previous one has ended, so calling
        // start again while it runs does nothing.
        if ((thread == null) || (!thread.isAlive())) {
            running = true;
            thread = new CollectThread();
            thread.start();

            logging.core.api.Logger.d(thread.getName() + '#' + thread.getId());
        }
    }

    /**
     * 加入队列
     *
     * @param clientId  客户端id
     * @param messageId 消息id
     * @param reachTime 到达时间
     */
    public void enqueue(String clientId, String messageId, String reachTime) {
        try {
            // The queue has no capacity limit, so put does not wait for space; if the thread is
            // interrupted, the receipt is not queued and the exception is only printed.
            queue.put(buildParams(clientId, messageId, reachTime));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Created on first use; only upload calls this, so only the collect thread reaches it.
     */
    private SplashRepository getService() {
        if (service == null) {
            service = new SplashRepository();
        }
        return service;
    }

    /**
     * Every receipt carries the same appType and status values plus the three caller-supplied
     * fields.
     */
    private Map<String, String> buildParams(String clientId, String messageId, String reachTime) {
        Map<String, String> params = new HashMap<>();
        params.put("appType", "7");
        params.put("messageId", messageId);
        params.put("clientId", clientId);
        params.put("status", "1");
        params.put("reachTime", reachTime);
        return params;
    }

    /**
     * Subscribes and returns; both outcomes are only logged, and a failed receipt is not put back
     * on the queue.
     */
    private void upload(Map map) {
        getService().collectPush(map)
                .subscribe(ReceiptSuccessAction.getInstance(), ReceiptErrorAction.getInstance());
    }

    /**
     * 上传线程
     */
    private class CollectThread extends Thread {
        CollectThread() {
            super("CollectThread");
        }

        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            while (running) {
                try {
                    logging.core.api.Logger.d("CollectThread take");
                    // take blocks while the queue is empty, so an idle thread waits instead of
                    // looping; an interrupt during take or sleep is printed and the loop
                    // continues.
                    upload(queue.take());
                    // 每次上传后间隔5秒
                    Thread.sleep(5000);
                    logging.core.api.Logger.d("CollectThread take over!");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
