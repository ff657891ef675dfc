/*
 * One-method contract, so an option list can be pushed into any adapter that implements it.
 */
package com.torderel.saturn.bank;

import java.util.List;

/**
 * A list adapter of SubOption rows; SubOptionUtils hands it the loaded options.
 */
public interface SubOptionAdapter {
    void setItems(List<SubOption> options);
}
