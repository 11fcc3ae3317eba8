/*
 * Defines a factory that builds an o0_2 from a module, fqName and storage manager. The b_2 object
 * delegates to r_2, and the companion shares a single e0_2 instance labelled with the interface
 * name.
 */
package descriptor

import descriptor.r_2
import descriptor.x_2
import ob.n_2
import xa.c_2
import y9.e0_2
import y9.o0_2

public interface PackageViewDescriptorFactory {

    public fun a(
        module: x_2,
        fqName: c_2,
        storageManager: n_2
    ): o0_2

    // Default factory
    public object b_2 : PackageViewDescriptorFactory {

        override fun a(
            module: x_2,
            fqName: c_2,
            storageManager: n_2
        ): o0_2 =
            r_2(module, fqName, storageManager)
    }

    public companion object {
        private val b = e0_2("PackageViewDescriptorFactory")

        public fun a(): e0_2 = b
    }
}
