#!/usr/bin/perl
# Rewrites an AAR's resource XML for Debian's aapt (version 1): <id> tags become <item type="id">,
# <macro> values (read from the values file named in $ENV{MACROS}) replace their @macro references,
# ids referenced before they are declared get declared, and an attribute listed twice in one
# declare-styleable is kept once.
local $/; my $x = <STDIN>;
my %m; if (open(my $f, '<', $ENV{MACROS})) { my $v = <$f>; while ($v =~ m{<macro name="([^"]+)">([^<]*)</macro>}g) { $m{$1} = $2 } }
$x =~ s{\s*<macro name="[^"]+">[^<]*</macro>}{}g;
$x =~ s{\@macro/([\w.]+)}{$m{$1}}g;
$x =~ s{<dimen name=("[^"]+")>([\d.]+%)</dimen>}{<item name=$1 type="dimen" format="fraction">$2</item>}g;
$x =~ s{"\@id/}{"\@+id/}g;
$x =~ s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
$x =~ s{<id name=("[^"]+")\s*/>}{<item type="id" name=$1/>}g;
$x =~ s{<id name=("[^"]+")>\s*</id>}{<item type="id" name=$1/>}g;
$x =~ s{(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)}{my ($a,$b,$c)=($1,$2,$3); my %s; $b =~ s{(\s*<attr name="([^"]+)"(?:\s*/>|>.*?</attr>))}{$s{$2}++ ? "" : $1}gse; "$a$b$c"}gse;
print $x;
