/*
 * Replaces the in-game pause menu with two button layouts, chosen when the buttons are built. The
 * singleplayer layout keeps return-to-menu, options, LAN sharing, achievements and stats. The
 * other layout drops LAN sharing and adds three shortcuts: a cabinet command, home and spawn.
 * func_73866_w_ rebuilds the button list and records its choice in isSinglePlayer, and
 * func_146284_a maps each button id to an action. func_73863_a paints a flat tinted backdrop and a
 * scaled title before the superclass draws the buttons.
 */
package ru.bravazo.simplecore.mod.client.gui.screen;

import java.net.URI;
import java.net.URL;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiShareToLan;
import net.minecraft.client.gui.achievement.GuiAchievements;
import net.minecraft.client.gui.achievement.GuiStats;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.client.ClientCommandHandler;

import ru.bravazo.simplecore.api.util.GuiUtils;
import ru.bravazo.simplecore.mod.SimpleCore;

public class GuiInGameMenu extends GuiScreen {
    private boolean isSinglePlayer;

    public boolean isSinglePlayer() {
        return isSinglePlayer;
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public void func_73866_w_() {
        // The mode is read again on every rebuild, so the layout follows the client state at that
        // moment.
        this.isSinglePlayer = this.field_146297_k.func_71387_A();
        // Clearing first stops repeated rebuilds from stacking duplicate buttons.
        this.field_146292_n.clear();

        if (isSinglePlayer) {
            // Rows are placed at a quarter of the screen height plus 24 per row. At height 240,
            // return-to-game sits at 60 + 24 - 12 = 72 and return-to-menu at 60 + 120 - 12 = 168.
            byte offset = -12;
            this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 100, this.field_146295_m / 4 + 120 + offset, I18n.func_135052_a("menu.returnToMenu")));

            if (!this.field_146297_k.func_71387_A()) {
                ((GuiButton) this.field_146292_n.get(0)).field_146126_j = I18n.func_135052_a("menu.disconnect");
            }

            this.field_146292_n.add(new GuiButton(4, this.field_146294_l / 2 - 100, this.field_146295_m / 4 + 24 + offset, I18n.func_135052_a("menu.returnToGame")));
            this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 100, this.field_146295_m / 4 + 96 + offset, I18n.func_135052_a("menu.options")));
            GuiButton buttonShare = new GuiButton(7, this.field_146294_l / 2 - 100, this.field_146295_m / 4 + 72 + offset, 200, 20, I18n.func_135052_a("menu.shareToLan"));
            // Sharing is enabled only when func_71356_B is true and the integrated server's
            // func_71344_c is false.
            buttonShare.field_146124_l = this.field_146297_k.func_71356_B() && !this.field_146297_k.func_71401_C().func_71344_c();
            this.field_146292_n.add(buttonShare);
            this.field_146292_n.add(new GuiButton(5, this.field_146294_l / 2 - 100, this.field_146295_m / 4 + 48 + offset, 98, 20, I18n.func_135052_a("gui.achievements")));
            this.field_146292_n.add(new GuiButton(6, this.field_146294_l / 2 + 2, this.field_146295_m / 4 + 48 + offset, 98, 20, I18n.func_135052_a("gui.stats")));
        } else {
            // This layout shifts further up. At height 240, return-to-game sits at 60 + 24 - 28 =
            // 56 and disconnect at 60 + 120 - 28 = 152. The spawn/home row is at 104 and the
            // options/cabinet row at 128.
            byte offset = -28;
            this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 100, this.field_146295_m / 4 + 72 + 24 + 24 + offset, I18n.func_135052_a("menu.disconnect")));
            this.field_146292_n.add(new GuiButton(4, this.field_146294_l / 2 - 100, this.field_146295_m / 4 + 24 + offset, I18n.func_135052_a("menu.returnToGame")));
            this.field_146292_n.add(new GuiButton(5, this.field_146294_l / 2 - 100, this.field_146295_m / 4 + 48 + offset, 98, 20, I18n.func_135052_a("gui.achievements")));
            this.field_146292_n.add(new GuiButton(6, this.field_146294_l / 2 + 2, this.field_146295_m / 4 + 48 + offset, 98, 20, I18n.func_135052_a("gui.stats")));

            // Ids 10 to 12 belong to this menu and are handled in func_146284_a. Their labels are
            // literal text rather than translation keys.
            this.field_146292_n.add(new GuiButton(10, this.field_146294_l / 2 + 2, this.field_146295_m / 4 + 96 + offset, 98, 20, "Личный кабинет"));
            this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 100, this.field_146295_m / 4 + 96 + offset, 98, 20, I18n.func_135052_a("menu.options")));

            this.field_146292_n.add(new GuiButton(11, this.field_146294_l / 2 + 2, this.field_146295_m / 4 + 72 + offset, 98, 20, "Домой"));
            this.field_146292_n.add(new GuiButton(12, this.field_146294_l / 2 - 100, this.field_146295_m / 4 + 72 + offset, 98, 20, "На спавн"));
        }
    }

    protected void func_146284_a(GuiButton button) {
        // Ids with no case, such as 2 or 3, do nothing.
        switch (button.field_146127_k) {
            case 0:
                this.field_146297_k.func_147108_a(new GuiOptions(this, this.field_146297_k.field_71474_y));
                break;

            case 1:
                // Steps run in this order: the disconnect button is disabled, func_72882_A is
                // called on the current world, the client world is set to null, and the main menu
                // opens.
                button.field_146124_l = false;
                this.field_146297_k.field_71441_e.func_72882_A();
                this.field_146297_k.func_71403_a(null);
                this.field_146297_k.func_147108_a(new GuiMainMenu());
                break;

            case 4:
                // Clears the current screen and then calls func_71381_h, the same pair the home
                // and spawn buttons use.
                this.field_146297_k.func_147108_a(null);
                this.field_146297_k.func_71381_h();
                break;

            case 5:
                // Achievements and stats open only when a player object exists, each with this
                // menu as its parent.
                if (this.field_146297_k.field_71439_g != null)
                    this.field_146297_k.func_147108_a(new GuiAchievements(this, this.field_146297_k.field_71439_g.func_146107_m()));
                break;

            case 6:
                if (this.field_146297_k.field_71439_g != null)
                    this.field_146297_k.func_147108_a(new GuiStats(this, this.field_146297_k.field_71439_g.func_146107_m()));
                break;

            case 7:
                this.field_146297_k.func_147108_a(new GuiShareToLan(this));
                break;

            case 10:
                // The cabinet command is dispatched through Forge's ClientCommandHandler with the
                // player as sender. Home and spawn instead go through the player's func_71165_d.
                ClientCommandHandler.instance.func_71556_a(this.field_146297_k.field_71439_g, "/cabinet");
                break;
            case 11:
                if (this.field_146297_k.field_71439_g != null) {
                    // The menu closes first, and then the literal command string is passed to the
                    // player's func_71165_d.
                    this.field_146297_k.func_147108_a(null);
                    this.field_146297_k.func_71381_h();
                    this.field_146297_k.field_71439_g.func_71165_d("/home");
                }
                break;
            case 12:
                if (this.field_146297_k.field_71439_g != null) {
                    this.field_146297_k.func_147108_a(null);
                    this.field_146297_k.func_71381_h();
                    this.field_146297_k.field_71439_g.func_71165_d("/spawn");
                }
                break;
        }
    }

    /**
     * Called from the main game loop to update the screen.
     */
    @Override
    public void func_73876_c() {
        super.func_73876_c();

    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void func_73863_a(int mousePosX, int mousePosY, float partialTicks) {
        // The top and bottom colours are equal, so the gradient call fills the screen with one
        // flat tint. Drawing it before super keeps the buttons on top.
        func_73733_a(0, 0, this.field_146294_l, this.field_146295_m, -1072689136, -1072689136);

        // The title is centred across the full width at y 28 and scale 1.5.
        GuiUtils.drawStringWithShadowCentered(field_146289_q, 0, 28, field_146294_l, 1.5F, I18n.func_135052_a("Меню"), 16777215);
        super.func_73863_a(mousePosX, mousePosY, partialTicks);
    }

    private void openLink(String link) {
        try {
            URL url = new URL(link);
            // java.awt.Desktop is looked up and called by reflection. getDesktop is static, which
            // is why invoke receives a null receiver.
            Class<?> desktopClass = Class.forName("java.awt.Desktop");
            Object desktop = desktopClass.getMethod("getDesktop").invoke(null);
            desktopClass.getMethod("browse", URI.class).invoke(desktop, url.toURI());
        } catch (Throwable e) {
            SimpleCore.getInstance().getLogger().error("Couldn't open link", e);
        }
    }
}
