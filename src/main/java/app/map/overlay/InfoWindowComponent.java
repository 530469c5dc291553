/*
 * Immutable value holding a title string and a snippet string. Equality, hashing and the text form
 * are all computed from both fields, so two instances with the same strings behave as the same key
 * in maps and sets.
 */
package app.map.overlay;

import kotlin.jvm.internal.Intrinsics;

public final class InfoWindowComponent {
    public final String title;
    public final String snippet;

    /**
     * Both arguments are checked before assignment, so a null title or snippet throws instead of
     * producing an instance.
     */
    public InfoWindowComponent ( String str , String str2 ) {
        Intrinsics.checkNotNullParameter ( str, "title" );
        Intrinsics.checkNotNullParameter ( str2, "snippet" );
        this.title = str;
        this.snippet = str2;
    }

    public InfoWindowComponent ( ) {
        Intrinsics.checkNotNullParameter ( "", "title" );
        Intrinsics.checkNotNullParameter ( "", "snippet" );
        this.title = "";
        this.snippet = "";
    }

    public String toString ( ) {
        StringBuilder sb = new StringBuilder("InfoWindowComponent(title=");
        sb.append(this.title);
        sb.append(", snippet=");
        return sb.append(this.snippet).append(")").toString();
    }

    @Override
    public boolean equals ( Object obj ) {
        if ( this != obj ) {
            if ( ! ( obj instanceof InfoWindowComponent ) ) {
                return false ;
            }
            InfoWindowComponent infoWindowComponent = (InfoWindowComponent) obj;
            if ( ! Intrinsics.areEqual ( this.title, infoWindowComponent.title ) || ! Intrinsics.areEqual ( this.snippet, infoWindowComponent.snippet ) ) {
                return false ;
            }
        }
        return true ;
    }

    public int hashCode ( ) {
        String str = this.title;
        // The hash combines the title and then the snippet with multiplier 31. For title "a" (hash
        // 97) and snippet "b" (hash 98) the result is 97*31+98 = 3105.
        int titleHash = ( str != null ? str.hashCode ( ) : 0 ) * 31;
        String str2 = this.snippet;
        return titleHash + ( str2 != null ? str2.hashCode ( ) : 0 );
    }
}
