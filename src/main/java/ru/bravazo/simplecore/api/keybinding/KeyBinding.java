/*
 * Abstract key binding whose run calls actionPerformed. When checkingSingleRun is true, the
 * default in the three-argument constructor, a call made while actionPerformed is still in
 * progress is skipped. The flag is reset in a finally block, so an exception does not block later
 * runs.
 */
package ru.bravazo.simplecore.api.keybinding;

public abstract class KeyBinding extends net.minecraft.client.settings.KeyBinding {

    private final boolean checkingSingleRun;

    private boolean alreadyPerformed;

    public KeyBinding(String name, int keyCode, String category) {
        this(name, keyCode, category, true);
    }

    public KeyBinding(String name, int keyCode, String category, boolean checkingSingleRun) {
        super(name, keyCode, category);
        this.checkingSingleRun = checkingSingleRun;
    }

    protected void run() {
        if (!checkingSingleRun || !alreadyPerformed) {
            alreadyPerformed = true;
            try {
                actionPerformed();
            } finally {
                alreadyPerformed = false;
            }
        }
    }

    protected boolean isActive() {
        return func_151468_f(); // была ли нажата клавиша
    }

    public abstract void actionPerformed();

}
