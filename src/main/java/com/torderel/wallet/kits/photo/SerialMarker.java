package com.torderel.wallet.kits.photo;

import java.io.Serializable;

/**
 * 凡是实现此接口类的子类都可被序列化
 *
 */

public interface SerialMarker extends Serializable {
}
