/*
 * Client-only component that picks a ClientCustomization for the running client from the name of
 * the working directory. The fields are initialised top to bottom after the super constructor
 * returns: path, then its last element as clientName, then that name lowercased as clientId, and
 * finally createCustomization, which reads clientId and therefore must stay declared after it.
 * Every value is fixed at construction and exposed through getters.
 */
package ru.bravazo.simplecore.mod.manager;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.nio.file.Path;
import java.nio.file.Paths;

import lombok.Getter;

import ru.bravazo.simplecore.api.ModComponent;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.manager.client.ClientCustomization;

@SideOnly(Side.CLIENT)
public class ClientManager extends ModComponent<SimpleCore> {

    @Getter
    private final Path path = Paths.get(System.getProperty("user.dir"));
    @Getter
    private final String clientName = path.getFileName().toString();
    @Getter
    private final String clientId = clientName.toLowerCase();
    @Getter
    private final ClientCustomization customization = createCustomization();

    public ClientManager(SimpleCore modInstance) {
        super(modInstance);
    }

    private ClientCustomization createCustomization() {

        // A directory name matching none of the prefixes keeps the default; the checks are
        // separate ifs, but no two prefixes can match the same id, so at most one branch applies.
        // Example: a directory named Galaxy2 gives clientId galaxy2, which selects the galaxy
        // branch.
        ClientCustomization customization = ClientCustomization.DEFAULT;

        if (clientId.startsWith("technomagicrpg")) {
            customization = ClientCustomization.builder()
                .buttonText("TechnoMagicRPG")
                .buttonTextColor(0xfc74b7)
                .titleTexture(ClientCustomization.customTitle("technomagicrpg"))
                .build();
        }

        if (clientId.startsWith("technomagicsky")) {
            customization = ClientCustomization.builder()
                .buttonText("TechnoMagicSky")
                .buttonTextColor(0xbb75dd)
                .titleTexture(ClientCustomization.customTitle("technomagicsky"))
                .build();
        }

        if (clientId.startsWith("hitech")) {
            customization = ClientCustomization.builder()
                .buttonText("HiTech")
                .buttonTextColor(0x43a6f5)
                .titleTexture(ClientCustomization.customTitle("hitech"))
                .build();
        }

        if (clientId.startsWith("galaxy")) {
            customization = ClientCustomization.builder()
                .buttonText("Galaxy")
                .buttonTextColor(0x43a6f5)
                .titleTexture(ClientCustomization.customTitle("galaxy"))
                .build();
        }

        if (clientId.startsWith("magicrpg")) {
            customization = ClientCustomization.builder()
                .buttonText("MagicRPG")
                .buttonTextColor(0x2acb03)
                .titleTexture(ClientCustomization.customTitle("magicrpg"))
                .build();
        }

        return customization;
    }
}
