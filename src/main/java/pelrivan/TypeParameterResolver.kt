/*
 * Declares the lookup of a descriptor for a Java type parameter; EmptyTypeParameterResolver
 * returns null for every input, so nothing resolves.
 */
package pelrivan

import descriptors.TypeParameterDescriptor
import javamodel.JavaTypeParameter

internal interface TypeParameterResolver {

    fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor?

    object EmptyTypeParameterResolver : TypeParameterResolver {

        override fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor? {
            return null
        }
    }
}
