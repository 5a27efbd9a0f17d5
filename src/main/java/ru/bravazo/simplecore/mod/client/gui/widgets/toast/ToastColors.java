/*
 * Immutable pair of title and subtitle color strings, built through Lombok's builder or
 * constructor.
 */
package ru.bravazo.simplecore.mod.client.gui.widgets.toast;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@Getter
@AllArgsConstructor
@Builder
public class ToastColors {

    private final String titleColor;
    private final String subTitleColor;

}
