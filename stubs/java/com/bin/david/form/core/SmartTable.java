/*
 * Stand-in for SmartTable (not served by the registry): the table view, which the app declares
 * but never uses.
 */
package com.bin.david.form.core;

public class SmartTable {
}
