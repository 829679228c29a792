/*
 * Requires implementers to supply one display string through getPickerViewText.
 */
package com.elmedor.logistics.bean;

public interface IPickerViewData {
    String getPickerViewText();
}
