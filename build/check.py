#!/usr/bin/env python3
"""Finds which sources compile, to grow the build (run from anywhere, after one build/build.sh).

usage: python3 build/check.py NAME PATH_REGEX [PATH_REGEX...]
       python3 build/check.py --left-out      compiles the whole tree alone and rewrites build/left-out.txt
  NAME        a word for the work dir (target/check-NAME)
  PATH_REGEX  regexes matched (re.match) against paths relative to src/main/java; the files that
              match are the candidates. stubs/ (all of it) and a fresh R (aapt on src/main/res)
              are always added.
Compiles the candidates with kotlinc (Java sources visible) and javac, against the libraries and
target/classes (the last Maven build, or $BASE). Files with errors are dropped and the
rest compiled again until what is left compiles. Writes:
  target/check-NAME/ok.txt       files that compile
  target/check-NAME/errors.txt   for each dropped file, the round and its errors (round 1 errors are
                               the file's own; later rounds usually follow from a dropped file)
At most 3 checks compile at once (others wait).
"""
import fcntl, os, re, shutil, subprocess, sys, time
ROOT=os.path.dirname(os.path.dirname(os.path.abspath(__file__))); SRC=ROOT+'/src/main/java'
FULL=sys.argv[1:2]==['--left-out']
if FULL: sys.argv[1:]=['full','.*']; os.environ['NOBASE']='1'; os.environ['NOLOCK']='1'
name=sys.argv[1]; pats=[re.compile(p) for p in sys.argv[2:]]
W=ROOT+'/target/check-'+name; os.makedirs(W,exist_ok=True)
M=os.path.expanduser('~/.m2/repository/org/jetbrains')
KC=ROOT+'/target/kotlinc/*'
PL=[ROOT+'/target/kotlinc/kotlin-serialization-compiler-plugin-embeddable-1.9.24.jar',ROOT+'/target/kotlinc/kotlin-parcelize-compiler-1.9.24.jar']
if not os.path.exists(ROOT+'/target/cp.txt'):
    subprocess.run(['mvn','-q','-B','-f',ROOT+'/pom.xml','dependency:build-classpath','-Dmdep.outputFile='+ROOT+'/target/cp.txt'],check=True)
TEST_ONLY=('/org/robolectric/','/junit/','/hamcrest/','/testparameterinjector/','/androidx/test/')
CP=':'.join(c for c in open(ROOT+'/target/cp.txt').read().strip().split(':') if '/android-all/' in c or not any(t in c for t in TEST_ONLY))+('' if os.environ.get('NOBASE') else ':'+os.path.realpath(os.environ.get('BASE',ROOT+'/target/classes')))
def walk(d):
    out=[]
    for dp,_,fs in os.walk(d):
        for f in fs:
            if f.endswith(('.kt','.java')): out.append(os.path.join(dp,f))
    return out
# lock: 3 slots
lockf=None if not os.environ.get('NOLOCK') else 1
while lockf is None:
    for i in range(3):
        f=open(f'{ROOT}/target/check-slot{i}.lock','w')
        try:
            fcntl.flock(f,fcntl.LOCK_EX|fcntl.LOCK_NB); lockf=f; break
        except OSError: f.close()
    if lockf is None: time.sleep(3)
# fresh R
shutil.rmtree(W+'/r',ignore_errors=True); os.makedirs(W+'/r')
A=ROOT+'/target/aar/res'
pk=sorted(set(open(A+'/'+f).read().strip() for f in os.listdir(A) if f.endswith('.package'))-{'ru.ixviza.androidapp','androidx.recyclerview','androidx.lifecycle.runtime'})
sargs=['-S',ROOT+'/src/main/res']
for d in sorted(os.listdir(A)):
    if os.path.isdir(A+'/'+d): sargs+=['-S',A+'/'+d]
r=subprocess.run(['aapt','package','-f','-m','--auto-add-overlay','--no-version-vectors','-M',ROOT+'/src/main/AndroidManifest.xml']+sargs+['-I','/usr/share/android-framework-res/framework-res.apk','-J',W+'/r','--extra-packages',':'.join(pk)],capture_output=True,text=True)
if r.returncode!=0:
    print('aapt failed:\n'+r.stderr[-4000:]); sys.exit(1)
for p in ('androidx/recyclerview','androidx/lifecycle/runtime'):
    shutil.rmtree(W+'/r/'+p,ignore_errors=True)
extra=walk(W+'/r')
stubs=walk(ROOT+'/stubs')
cands=set(os.path.relpath(f,SRC) for f in walk(SRC) if any(p.match(os.path.relpath(f,SRC)) for p in pats))
cands|=set('../../../'+os.path.relpath(f,ROOT) for f in stubs)
def locate(fq):
    parts=fq.split('.')
    for base in (SRC,ROOT+'/stubs'):
        d=base+'/'+'/'.join(parts[:-1])
        for ext in ('.kt','.java'):
            if os.path.exists(d+'/'+parts[-1]+ext): return d+'/'+parts[-1]+ext
        if os.path.isdir(d):
            for f in os.listdir(d):
                if f.endswith(('.kt','.java')) and re.search(r'(class|interface|object)\s+'+re.escape(parts[-1])+r'\b',open(d+'/'+f,errors='replace').read()): return d+'/'+f
def run(cs):
    files=[os.path.normpath(SRC+'/'+f) for f in cs if os.path.exists(os.path.normpath(SRC+'/'+f))]
    kt=[f for f in files if f.endswith('.kt')]; jv=[f for f in files+extra if f.endswith('.java')]
    for d in ('kout','jout'): shutil.rmtree(W+'/'+d,ignore_errors=True)
    errs={}
    if kt:
        open(W+'/kargs','w').write('\n'.join(kt+jv))
        r=subprocess.run(cwd=W,args=['java',os.environ.get('KXMX','-Xmx4g'),'-cp',KC,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-d',W+'/kout','-cp',CP,'-no-stdlib','-no-reflect','-jvm-target','17','-nowarn']+['-Xplugin='+p for p in PL]+['@'+W+'/kargs'],capture_output=True,text=True)
        out=r.stdout+r.stderr
        for line in out.splitlines():
            m=re.match(r'^(?:e: )?(?:file://)?(/\S+?\.(?:kt|java)):(\d+):\d+:? (?:error: )?(.*)',line)
            if m and ('error' in line or line.startswith('e:')): errs.setdefault(m.group(1),[]).append(m.group(2)+': '+m.group(3))
        for fq in re.findall(r'class ([\w.$]+), unresolved supertypes: (.*)',out):
            f=locate(fq[0])
            if f: errs.setdefault(f,[]).append('unresolved supertypes: '+fq[1])
        if r.returncode!=0 and not errs:
            print(out[-5000:]); sys.exit(1)
        if errs: return errs
    jv=[f for f in jv if os.path.exists(f)]
    if jv:
        open(W+'/jargs','w').write('\n'.join(jv))
        r=subprocess.run(cwd=W,args=['javac','-J-Xmx3g','-proc:none','-nowarn','-Xmaxerrs','100000','--release','17','-encoding','UTF-8','-d',W+'/jout','-cp',CP+':'+W+'/kout','@'+W+'/jargs'],capture_output=True,text=True)
        lines=(r.stdout+r.stderr).splitlines()
        for i,line in enumerate(lines):
            m=re.match(r'^(/\S+?\.java):(\d+): error: (.*)',line)
            if m:
                msg=m.group(2)+': '+m.group(3)
                if i+1<len(lines) and lines[i+1].strip().startswith('symbol:'): msg+=' ['+lines[i+1].strip()+']'
                errs.setdefault(m.group(1),[]).append(msg)
        if r.returncode!=0 and not errs:
            for nf in re.findall(r'file not found: (\S+)',r.stdout+r.stderr): errs.setdefault(nf,[]).append('file not found')
            if not errs: print((r.stdout+r.stderr)[-5000:]); sys.exit(1)
    return errs
def alive(c): return os.path.exists(os.path.normpath(SRC+'/'+c))
rnd=0; report=open(W+'/errors.txt','w')
while True:
    rnd+=1
    cands=set(c for c in cands if alive(c))
    errs=run(sorted(cands))
    bad=set()
    for f,ms in sorted(errs.items()):
        rel=os.path.relpath(f,SRC)
        if rel.startswith('../'): rel=os.path.relpath(f,SRC)
        bad.add(rel if rel in cands else os.path.relpath(os.path.realpath(f),SRC))
        report.write(f'== round {rnd}: {os.path.relpath(f,ROOT)}\n'+''.join('   '+m[:300]+'\n' for m in ms[:15]))
    report.flush()
    print(f'round {rnd}: errors in {len(errs)} files; {len(cands)} -> {len(cands-bad)}',flush=True)
    if not errs: break
    if not (bad & cands): print('errors outside candidates?',list(errs)[:5]); break
    cands-=bad
open(W+'/ok.txt','w').write('\n'.join(sorted(cands))+'\n')
print('ok:',len(cands),'files; errors in',W+'/errors.txt')
if FULL:
    ok=set(('stubs/'+l[len('../../../stubs/'):]) if l.startswith('../../../stubs/') else l for l in cands)
    allf=[]
    for base,prefix in ((SRC,''),(ROOT+'/stubs','stubs/')):
        allf+=[prefix+os.path.relpath(f,base) for f in walk(base)]
    path=ROOT+'/build/left-out.txt'
    hdr=[l for l in open(path) if l.startswith('#')]
    out=sorted(f for f in allf if f not in ok)
    open(path,'w').write(''.join(hdr)+'\n'.join(out)+'\n')
    print('in the build:',len(allf)-len(out),'left out:',len(out))
