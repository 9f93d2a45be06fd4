// Stand-in for RongCloud IM kit (io.rong.imkit.IExtensionModule): plain stand-in, a module adding plugins to the chat input.
package io.rong.imkit;

public interface IExtensionModule {
}
