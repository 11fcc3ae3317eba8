/*
 * Resolves a Java class model to a class descriptor by delegating to resolver, which must be set
 * before the first resolve call.
 */
package pelrivan

import descriptors.ClassDescriptor
import javamodel.JavaClassModel
import resolve.ClassDescriptorResolver

internal class DefaultClassResolver : ClassResolver {

    lateinit var resolver: ClassDescriptorResolver

    override fun resolve(javaClass: JavaClassModel): ClassDescriptor? {
        return resolver.resolveClass(javaClass)
    }
}
