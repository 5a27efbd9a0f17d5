package ru.bravazo.example.network;

import ru.bravazo.example.ExampleMod;
import ru.bravazo.example.config.ExampleConfig;
import ru.bravazo.simplecore.api.config.SimpleGsonConfig;
import ru.bravazo.simplecore.api.config.message.MessageSendConfig;

/**
 * The mod's config as the server has it, loaded by the client into its own.
 */
public class MessageSendExampleConfig extends MessageSendConfig<MessageSendExampleConfig, ExampleConfig> {

    @Override
    public SimpleGsonConfig configInstance() {
        return ExampleMod.getInstance().getConfig();
    }
}
