/*
 * Lazily yields every descendant of a ViewGroup depth-first, each child before its own children,
 * recursing into nested ViewGroups.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

val ViewGroup.viewTreeSequence: Sequence<View>
    get(){
        return sequence {
            for (index in 0 until childCount) {
                val child = getChildAt(index)
                yield(child)
                if(child is ViewGroup){
                    yieldAll(child.viewTreeSequence)
                }
            }
        }
    }
