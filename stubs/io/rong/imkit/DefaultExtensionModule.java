// Stand-in for RongCloud IM kit (io.rong.imkit.DefaultExtensionModule): plain stand-in, the kit's own input plugins.
package io.rong.imkit;

import io.rong.imkit.plugin.DefaultLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionModule implements IExtensionModule {
    /** A new list each call, so callers may add to it. */
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> list = new ArrayList<>();
        list.add(new ImagePlugin());
        list.add(new DefaultLocationPlugin());
        list.add(new FilePlugin());
        return list;
    }
}
