package ru.bravazo.simplecore.api.gui.container;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.api.gui.widget.GuiButtonCore;
import ru.bravazo.simplecore.api.inventory.container.ContainerCore;

/**
 * Расширенный GUI класс мода с базовыми возможностями, такими как:
 * PNG текстура,
 * добавление Button в окно,
 * всплывающие подсказки над Button,
 * отображение заголовка окна.
 *
 * @param <C> - параметр класса расширенного контейнера иетентаря.
 */
public abstract class GuiContainerCore<C extends ContainerCore> extends GuiContainer {
    /**
     * Контейнер интерфейса.
     */
    protected final C container;

    /**
     * Ссылка на файл текстуры интерфейса.
     */
    protected final ResourceLocation textureLocation;

    /**
     * Заголовок интерфейса инвентаря, наследуется от заголовка его IInventory.
     * Может быть null, в случае отсутствия заголовка.
     */
    @Nullable
    protected final String title;

    /**
     * Отключение всплывающих подсказок.
     */
    protected boolean disableTooltips = false;

    /**
     * Конструктор.
     *
     * @param container - экземпляр класса расширенного контейнера инвентаря.
     * @param width     - ширина окна GUI.
     * @param height    - высота окна GUI.
     */
    public GuiContainerCore(C container, int width, int height) {
        super(container);
        this.container = container;

        // Both factories run inside the constructor, before any subclass field is initialised, so
        // overrides must not read subclass state. The container is assigned on the line above, so
        // createTitle can already use it.
        this.textureLocation = this.createTextureLocation();
        this.title = this.createTitle();

        // Width and height are set after super() and replace the values the base constructor set.
        // The title centring and the background draw both read them.
        this.field_146999_f = width;
        this.field_147000_g = height;
    }

    /**
     * Метод получения игрока из контейнера.
     *
     * @return во владении у которого находится GUI.
     */
    public EntityPlayer getPlayer() {
        return this.field_146297_k.field_71439_g;
    }

    /**
     * Создаёт путь к файлу текстуры интерфейса.
     *
     * @return {@link ResourceLocation} на основе {@link ResourceLocation}.
     */
    protected abstract ResourceLocation createTextureLocation();

    /**
     * Создаёт заголовок окна GUI на основе имени инвентаря в контейнере.
     *
     * @return заголовок окна GUI или null, в случае если заголовок инвентаря отсутствует.
     */
    protected String createTitle() {
        // Получаем инвентарь, так как это IInventory, то можем получить и его заголовок окна.
        String inventoryName = container.func_75139_a(0).field_75224_c.func_145825_b();
        // A missing display name gives a null title. The foreground pass then draws no title, and
        // getTitle returns null.
        if (inventoryName != null) {
            return inventoryName;
        }
        return null;
    }

    /**
     * Передаёт нажатие кнопки в {@link GuiButtonCore#actionPerformed()},
     * если кнопка является {@link GuiButtonCore}.
     *
     * @param guiButton - Button, для которого вызвана функция.
     */
    @Override
    protected void func_146284_a(@Nonnull GuiButton guiButton) {
        // Only GuiButtonCore buttons react to clicks here; any other button added to the window is
        // ignored.
        if (guiButton instanceof GuiButtonCore) {
            ((GuiButtonCore) guiButton).actionPerformed();
        }
    }

    // ==============================
    // Что происходит каждый кадр отрисовки окна:
    // 1. Отрисовка тени в окне инвентаря.
    // 2. Отрисовка Button в окне инвентаря.
    // 3. Отрисовка всплывающей надписи при наведении на Button.
    // ==============================

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Рисуем тень в окне интерфейса.
        this.func_146276_q_();
        // Рисуем Button в окно.
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // Отрисовка tooltip на GuiButton, над которыми находится мышь.
        if (disableTooltips) return;
        // Only visible GuiButtonCore buttons under the cursor show a tooltip. If several overlap,
        // each draws its own, in list order.
        this.field_146292_n.stream()
                .filter(guiButton -> guiButton instanceof GuiButtonCore)
                .map(guiButton -> (GuiButtonCore) guiButton)
                .filter(button -> button.isHovered(mouseX, mouseY) && button.field_146125_m)
                .forEach(button -> this.func_146283_a(button.getTooltip(), mouseX, mouseY));
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        super.func_146979_b(mouseX, mouseY);
        this.field_146292_n.forEach(guiButton -> guiButton.func_146111_b(mouseX, mouseY));
        // The title is centred on the window width. For example, a width of 176 and a text width
        // of 40 give x = 88 - 20 = 68, with y fixed at 6, both relative to the window's top-left
        // corner.
        if (title != null) {
            // These two RenderHelper calls wrap the title draw; keep them paired so render state
            // after this method matches state before it.
            RenderHelper.func_74518_a();
            this.field_146289_q.func_78276_b(
                    title, // строка
                    this.field_146999_f / 2 - this.field_146289_q.func_78256_a(title) / 2, // x
                    6, // y
                    4210752
            );
            RenderHelper.func_74520_c();
        }
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        // Buttons are drawn here before the window texture is bound. The colour is reset to opaque
        // white so the background is not tinted by state the buttons left behind.
        this.field_146292_n.forEach(guiButton -> guiButton.func_146112_a(this.field_146297_k, mouseX, mouseY));
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // Рисуем текстуру окна интерфейса из png.
        this.field_146297_k.func_110434_K().func_110577_a(textureLocation);
        // Координаты окна отсчитываются слева сверху.
        this.func_73729_b(
                this.field_147003_i, // x вверх слево
                this.field_147009_r, // y вверх слево
                0, // x ресурс
                0, // y ресурс
                this.field_146999_f, // ширина
                this.field_147000_g  // высота
        );
    }

    /**
     * @return контейнер интерфейса.
     */
    public C getContainer() {
        return container;
    }

    /**
     * @return ссылка на файл текстуры интерфейса.
     */
    public ResourceLocation getTextureLocation() {
        return textureLocation;
    }

    /**
     * @return заголовок интерфейса инвентаря, если он не задан null.
     */
    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * @return проверка на отображение Tooltip.
     */
    public boolean isDisableTooltips() {
        return disableTooltips;
    }

    /**
     * Позволяет отключить Tooltip в GUI.
     *
     * @param disableTooltips - новое состояние доступности Tooltip.
     */
    public void setDisableTooltips(boolean disableTooltips) {
        this.disableTooltips = disableTooltips;
    }
}
