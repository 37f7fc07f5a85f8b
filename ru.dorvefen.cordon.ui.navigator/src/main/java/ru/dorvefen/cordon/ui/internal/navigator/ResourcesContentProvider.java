/*
 * Navigator content provider that adds nothing to BaseNavigatorContentProvider.
 */
package ru.dorvefen.cordon.ui.internal.navigator;

import ru.dorvefen.cordon.ui.navigator.BaseNavigatorContentProvider;

public final class ResourcesContentProvider extends BaseNavigatorContentProvider {
}
