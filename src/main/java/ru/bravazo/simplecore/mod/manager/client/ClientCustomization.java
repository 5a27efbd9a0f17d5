/*
 * Immutable, builder-made set of client look settings: button text, its colour and a title
 * texture, with DEFAULT as the ready-made fallback.
 */
package ru.bravazo.simplecore.mod.manager.client;

import javax.annotation.Nonnull;

import lombok.Builder;
import lombok.Getter;

import net.minecraft.util.ResourceLocation;

@Getter
@Builder
public class ClientCustomization {

	@Nonnull
	private final String buttonText;

	private final int buttonTextColor;

	@Nonnull
	private final ResourceLocation titleTexture;

	public static final ClientCustomization DEFAULT = builder()
			.buttonText("серверах").buttonTextColor(0xFFA307)
			.titleTexture(customTitle("default"))
			.build();

	public static ResourceLocation customTitle(String name) {
		// For example, "default" resolves to simplecore:textures/gui/title/default.png.
		return new ResourceLocation("simplecore", "textures/gui/title/" + name + ".png");
	}

}
