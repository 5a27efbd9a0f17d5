/*
 * Registers a mod's blocks, items, tile entities, renderers, models, GUIs, messages, commands and
 * event handlers with Forge and FML, logging each step through the mod's logger. Subclasses
 * implement the abstract register hooks and call the helpers from them. registerBlock fans out to
 * tile entity, renderer, GUI and ore dictionary registration, depending on which interfaces the
 * block implements. Shared state is the set of tile entity ids already registered, so a class
 * reached from several blocks or metas is registered once, and the commands that registerCommand
 * collects until registerCommands receives the server starting event. Renderer setup in the block
 * and item paths runs only when the isClientSide flag is set.
 */
package ru.bravazo.simplecore.api;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.oredict.OreDictionary;

import org.lwjgl.opengl.GL11;

import ru.justagod.cutter.invoke.Invoke;
import ru.bravazo.simplecore.api.block.IHasItemBlock;
import ru.bravazo.simplecore.api.block.IHasMetaTiles;
import ru.bravazo.simplecore.api.command.Command;
import ru.bravazo.simplecore.api.event.AbstractEventHandler;
import ru.bravazo.simplecore.api.gui.IGui;
import ru.bravazo.simplecore.api.gui.block.IBlockWithGui;
import ru.bravazo.simplecore.api.network.exception.MessageRegisterException;
import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.simplecore.api.ore.IOreDictEntry;
import ru.bravazo.simplecore.api.registry.IHasRegistrationName;
import ru.bravazo.simplecore.api.registry.ModRegistryException;
import ru.bravazo.simplecore.api.renderer.IRendererModel;
import ru.bravazo.simplecore.api.renderer.item.AbstractItemModelRenderer;
import ru.bravazo.simplecore.api.renderer.item.IHasItemRendererModel;
import ru.bravazo.simplecore.api.renderer.model.IModelRenderer;
import ru.bravazo.simplecore.api.renderer.model.Model;
import ru.bravazo.simplecore.api.renderer.tileentity.AbstractTileEntityModelRenderer;
import ru.bravazo.simplecore.api.renderer.tileentity.AbstractTileEntityRenderer;
import ru.bravazo.simplecore.api.renderer.tileentity.IHasTileRenderer;
import ru.bravazo.simplecore.api.renderer.tileentity.IHasTileRendererModel;
import ru.bravazo.simplecore.api.util.StringUtils;

public abstract class ModRegistry<M extends IMod> extends ModComponent<M> {

  /**
   * Metas checked when a block doesn't say which metas carry tile entities: just meta 0.
   */
  private static final int [] DEFAULT_BLOCK_METAS = {0};
  /**
   * Ids from generateTileEntityId already given to GameRegistry; a repeated id is skipped instead
   * of registered twice.
   */
  protected Set<String> registeredTiles = new HashSet<>();
  /**
   * Commands built by registerCommand, held until registerCommands runs; as a HashSet, duplicates
   * follow Command's equals and iteration order isn't insertion order.
   */
  protected Set<Command> registeredCommands = new HashSet<>();

  public ModRegistry(M modInstance) {
    super(modInstance);
  }

  public abstract void registerBlocks(boolean isClientSide);

  public abstract void registerItems(boolean isClientSide);

  public abstract void registerFluids(boolean isClientSide);

  public abstract void registerRecipes(boolean isClientSide);

  public abstract void registerNetworkMessages();

  /**
   * Builds the command through its accessible no-argument constructor and only stores it; nothing
   * reaches the server until registerCommands. A class that can't be instantiated that way turns
   * into an IllegalStateException.
   */
  public <C extends Command> void registerCommand(Class<C> commandClass) {
    Command command;

    try {
      command = commandClass.newInstance();
    } catch (InstantiationException | IllegalAccessException e) {
      throw new IllegalStateException("Failed to create default command instance!", e);
    }

    registeredCommands.add(command);
  }

  /**
   * Needs the server starting event and should run after every registerCommand call; each call
   * registers every stored instance again.
   */
  public void registerCommands(FMLServerStartingEvent event) {
    registeredCommands.forEach(command -> {
      event.registerServerCommand(command);
      modInstance.getLogger().info("[{}] Register Command: {}",
        getClass().getSimpleName(), command.getClass().getName()
      );
    });
  }

  /**
   * Wraps the NetworkManager's MessageRegisterException in a ModRegistryException, so a failing
   * message aborts registration instead of being skipped.
   */
  public <T extends AbstractMessage<T>> void registerMessage(Class<T> messageClass) {
    modInstance.getLogger().info("[{}] Register Message: {}",
      getClass().getSimpleName(), messageClass.getName()
    );

    try {
      modInstance.getNetworkManager().registerMessage(modInstance, messageClass);
    } catch (MessageRegisterException e) {
      throw new ModRegistryException("Failed to register new Message: " + messageClass.getName(), e);
    }
  }

  /**
   * Called directly, or from registerBlock and registerItem when the object is itself a GUI.
   */
  public void registerGui(IGui<?, ?> gui) {
    modInstance.getLogger().info("[{}] Register Gui: {}",
      getClass().getSimpleName(), gui.getClass().getName()
    );
    modInstance.getGuiManager().registerGui(modInstance, gui);
  }

  /**
   * Registers the block under its registration name first, then its tile entities, GUI and ore
   * dictionary name, and returns the same block so callers can assign it inline.
   */
  public <B extends Block> B registerBlock(B block, boolean isClientSide) {
    modInstance.getLogger().info("[{}] Register Block: {}",
      getClass().getSimpleName(), block.getClass().getName()
    );

    if(block instanceof IHasRegistrationName) {
      IHasRegistrationName blockWithName = (IHasRegistrationName) block;
      // Plain ItemBlock is the item form unless the block supplies its own class.
      Class<? extends ItemBlock> itemBlockClass = ItemBlock.class;

      if(block instanceof IHasItemBlock) {
        IHasItemBlock<?> blockWithCustomItem = (IHasItemBlock<?>) block;
        itemBlockClass = blockWithCustomItem.getItemClass();
      }

      GameRegistry.registerBlock(block, itemBlockClass, blockWithName.getRegistrationName());

      if(block instanceof ITileEntityProvider) {
        registerTileEntity((ITileEntityProvider) block, isClientSide);
      }

      if(block instanceof IBlockWithGui) {
        registerGui((IGui<?, ?>) block);
      }

      if(block instanceof IOreDictEntry) {
        OreDictionary.registerOre(((IOreDictEntry) block).getOreDictionaryName(), block);
      }

      return block;
    } else {
      // A block without IHasRegistrationName gets a ModRegistryException; only the log line has
      // happened by then.
      throw new ModRegistryException("Unable to register Block without interface " + IHasRegistrationName.class.getName());
    }
  }

  /**
   * One registration per occupied meta: a block whose occupiedMeta returns {0, 2} has its provider
   * asked for meta 0 and 2, and if both yield the same class the second is skipped by the id
   * check.
   */
  public void registerTileEntity(ITileEntityProvider block, boolean isClientSide) {
    int [] blockMetas = (block instanceof IHasMetaTiles) ? ((IHasMetaTiles) block).occupiedMeta() : DEFAULT_BLOCK_METAS;

    for(int meta: blockMetas) {
      registerTileEntity(block, meta, isClientSide);
    }
  }

  /**
   * The tile entity is created only to learn its class and is then discarded. A null result is
   * logged and skipped, leaving no registration and no renderer for that meta.
   */
  public void registerTileEntity(ITileEntityProvider block, int meta, boolean isClientSide) {
    // Called with null as its first argument, so the provider must build the tile entity without
    // using it.
    TileEntity tileEntity = block.func_149915_a(null, meta);

    if(tileEntity == null) {
      modInstance.getLogger().info("[{}] Unable to register TileEntity without createNewTileEntity return!",
        getClass().getSimpleName()
      );
      return;
    }

    // The renderer is bound even when the class was already registered, so a class shared by
    // several metas gets its renderer bound once per meta.
    Class<? extends TileEntity> tileClass = registerTileEntity(tileEntity);

    if(isClientSide && block instanceof IHasTileRenderer) {
      registerTileEntityRenderer((IHasTileRenderer<?>) block, tileClass);
    }
  }

  /**
   * Registers the tile entity's runtime class under an id derived from its simple name and returns
   * that class whether it was new or already known.
   */
  public Class<? extends TileEntity> registerTileEntity(TileEntity tileEntity) {
    @SuppressWarnings("unchecked")
    Class<? extends TileEntity> tileClass = (Class<? extends TileEntity>) tileEntity.getClass();
    String tileEntityId = generateTileEntityId(tileClass);

    // Two different classes with the same simple name map to the same id, so the second is skipped
    // with this message too.
    if(registeredTiles.contains(tileEntityId)) {
      modInstance.getLogger().info("[{}] Skip {} registration. TileEntity {} already registered!",
        getClass().getSimpleName(), tileClass.getName(),
        tileEntityId
      );
    } else {
      GameRegistry.registerTileEntity(tileClass, tileEntityId);
      // The id is recorded only after GameRegistry accepts it, so a throw there leaves it
      // unrecorded.
      registeredTiles.add(tileEntityId);
      modInstance.getLogger().info("[{}] Register TileEntity: {} (id: {})",
        getClass().getSimpleName(), tileClass.getName(),
        tileEntityId
      );
    }

    return tileClass;
  }

  /**
   * Binds the block's special renderer to the tile class. When the block also implements
   * IHasTileRendererModel, both casts below require the renderer to be an
   * AbstractTileEntityModelRenderer and the block an IRendererModel; its model is then loaded
   * through registerModelRenderer.
   */
  @SideOnly(Side.CLIENT)
  public void registerTileEntityRenderer(IHasTileRenderer<?> rendererInterface,
      Class<? extends TileEntity> tileClass) {
    AbstractTileEntityRenderer<?> renderer = rendererInterface.createSpecialRenderer();
    ClientRegistry.bindTileEntitySpecialRenderer(tileClass, renderer);

    if(rendererInterface instanceof IHasTileRendererModel) {
      AbstractTileEntityModelRenderer<?> modelRenderer = (AbstractTileEntityModelRenderer<?>) renderer;

      registerModelRenderer((IRendererModel) rendererInterface, modelRenderer);
    }

    modInstance.getLogger().info("[{}] Register TileEntityRenderer: {} for {}",
      getClass().getSimpleName(), renderer.getClass().getName(),
      tileClass.getName()
    );
  }

  /**
   * Registers the item under its registration name and the mod id, then its GUI and ore dictionary
   * name, and returns the same item; on the client side its model renderer is set up first.
   */
  public <I extends Item> I registerItem(I item, boolean isClientSide) {
    modInstance.getLogger().info("[{}] Register Item: {}",
      getClass().getSimpleName(), item.getClass().getName()
    );

    // This runs before the registration-name check, so an item that is then rejected may already
    // have a model and item renderer registered.
    Invoke.client(() -> {
      if(item instanceof IHasItemRendererModel && isClientSide) {
        IHasItemRendererModel<?> rendererInterface = (IHasItemRendererModel<?>) item;
        AbstractItemModelRenderer modelRenderer = rendererInterface.createSpecialRenderer();

        registerModelRenderer(rendererInterface, modelRenderer);
      }
    });

    if(item instanceof IHasRegistrationName) {
      GameRegistry.registerItem(item, ((IHasRegistrationName) item).getRegistrationName(),
        modInstance.getModId()
      );

      // Unlike blocks, which are checked for IBlockWithGui, items are checked directly against
      // IGui.
      if(item instanceof IGui) {
        registerGui((IGui<?, ?>) item);
      }

      if(item instanceof IOreDictEntry) {
        OreDictionary.registerOre(((IOreDictEntry) item).getOreDictionaryName(), item);
      }

      return item;
    } else {
      throw new ModRegistryException("Unable to register Item without interface " + IHasRegistrationName.class.getName());
    }
  }

  /**
   * Same body as the generic overload below; for AbstractEventHandler subclasses Java picks this
   * more specific overload.
   */
  @Deprecated
  public <EH extends AbstractEventHandler<M>> EH registerEventHandler(EH eventHandler) {
    modInstance.getLogger().info("[{}] Register EventHandler: {}",
      getClass().getSimpleName(), eventHandler.getClass().getName()
    );
    MinecraftForge.EVENT_BUS.register(eventHandler);
    FMLCommonHandler.instance().bus().register(eventHandler);

    return eventHandler;
  }

  /**
   * Registers on both the Forge event bus and the FML bus, so subscribed methods for either bus's
   * events are picked up.
   */
  public <EH> EH registerEventHandler(EH eventHandler) {
    modInstance.getLogger().info("[{}] Register EventHandler: {}",
        getClass().getSimpleName(), eventHandler.getClass().getName()
    );
    MinecraftForge.EVENT_BUS.register(eventHandler);
    FMLCommonHandler.instance().bus().register(eventHandler);

    return eventHandler;
  }

  /**
   * Mod id, a colon, then the class's simple name run through camelToSnakeCase; two classes
   * sharing a simple name get the same id.
   */
  protected String generateTileEntityId(Class<? extends TileEntity> tileEntityClass) {
    return modInstance.getModId() + ':' + StringUtils.camelToSnakeCase(tileEntityClass.getSimpleName());
  }

  /**
   * Loads the model named by the renderer from the "items" or "blocks" category and attaches it to
   * the model renderer; for an Item or Block it also registers that item's renderer with Forge.
   */
  @SideOnly(Side.CLIENT)
  public void registerModelRenderer(IRendererModel renderer, IModelRenderer model) {
    Item item = null;
    String category = null;

    // A renderer that is neither Item nor Block leaves category null and hands it to
    // registerModel's null-or-empty check.
    if(renderer instanceof Item) {
      item = (Item) renderer;
      category = "items";
    } else if(renderer instanceof Block) {
      item = Item.func_150898_a((Block) renderer);
      category = "blocks";
    }

    model.setModel(registerModel(renderer.getModelName(), category));

    if(item != null) {
      MinecraftForgeClient.registerItemRenderer(item, model);
    }

    modInstance.getLogger().info("[{}] Register ModelRenderer: {} for {}",
      getClass().getSimpleName(), model.getClass().getName(),
      renderer.getClass().getName()
    );
  }

  /**
   * Builds paths under the mod id: name "crate" in category "Blocks" gives obj/blocks/crate.obj
   * and textures/blocks/crate.png, since only the category is lower-cased. The OBJ is loaded and
   * rendered once into a compiled display list, and the Model keeps that list id and the texture
   * location. The GL calls need a current OpenGL context on the calling thread.
   */
  public Model registerModel(String name, String category) {
    StringUtils.throwIfNullOrEmpty(name, "Unable to register Model without name");
    StringUtils.throwIfNullOrEmpty(category, "Unable to register Model without category");

    IModelCustom modelHandler;
    ResourceLocation modelResource = new ResourceLocation(modInstance.getModId(),
      "obj/" + category.toLowerCase() + '/' + name + ".obj"
    );
    ResourceLocation modelTexture = new ResourceLocation(modInstance.getModId(),
      "textures/" + category.toLowerCase() + '/' + name + ".png"
    );
    Model model = new Model();

    // One list id is requested; glNewList below uses it as the list's name.
    model.setModelAddress(GLAllocation.func_74526_a(1));
    model.setModelTexture(modelTexture);

    // With GL_COMPILE, whatever renderAll draws before glEndList is recorded into the list, not
    // drawn now.
    GL11.glNewList(model.getModelAddress(), GL11.GL_COMPILE);
    modelHandler = AdvancedModelLoader.loadModel(modelResource);
    modelHandler.renderAll();
    GL11.glEndList();

    return model;
  }

}
