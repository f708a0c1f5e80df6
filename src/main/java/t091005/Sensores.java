/*
 * Caches one step of readings from a SocSmall robot and derives field facts from them: which half
 * holds the ball, which side the team defends, the nearest opponent, and aiming points around the
 * ball. refresh() must run each step before any getter, since it stores the previous ball and own
 * positions to turn into per-step displacement. Most getters return the cached objects themselves;
 * getSuporteria and the derived points return new vectors.
 */
package t091005;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

public final class Sensores {

	private SocSmall abstract_robot;
	
	private long timestamp;

	private Vec2	pelota,
					miporteria,
					suporteria,
					compis[],
					enemigos[],
					miPosicion;

	double 			velx,
					vely;
	
	private double	posantx,
					posanty;
	
	double			pvelx,
					pvely;
	
	private double	pposantx,
					pposanty;
	
	
	Sensores(SocSmall _abstract_robot)
	{
		this.abstract_robot=_abstract_robot;
		// One far-off vector is shared by all fields, so the first refresh reports a huge ball
		// displacement; miPosicion stays null until refresh runs.
		Vec2 init=new Vec2(999999,999999);
		this.pelota=init;
		this.miporteria=init;
		this.suporteria=init;
		this.compis=new Vec2[1];
		this.compis[0]=init;
		this.enemigos=new Vec2[1];
		this.enemigos[0]=init;		
	}

	void refresh()
	{
		this.timestamp=abstract_robot.getTime();
		// The previous ball position is saved before pelota is replaced, because the displacement
		// below needs both readings.
		pposantx = pelota.x;
		pposanty = pelota.y;
		this.pelota=abstract_robot.getBall(this.timestamp);
		pvelx = pelota.x - pposantx;
		pvely = pelota.y - pposanty;
		this.compis=abstract_robot.getTeammates(this.timestamp);
		this.enemigos=abstract_robot.getOpponents(this.timestamp);
		this.miporteria=abstract_robot.getOurGoal(this.timestamp);
		this.suporteria=abstract_robot.getOpponentsGoal(this.timestamp);
		this.miPosicion=abstract_robot.getPosition(this.timestamp);
		
		// The previous position starts at zero, so after the first call velx and vely equal the
		// position itself.
		this.velx=this.getPosicion().x-this.posantx;
		this.vely=this.getPosicion().y-this.posanty;
		
		this.posantx=this.getPosicion().x;
		this.posanty=this.getPosicion().y;
	}
	
	public Vec2 getPosicion() 
	{
		return this.miPosicion;
	}
	
	public Vec2 getVelPelota()
	{
		return new Vec2(this.pvelx, this.pvely);
	}
	
	public long getTimestamp()
	{
		return this.timestamp;
	}
	
	public Vec2 getPelota()
	{
		return this.pelota;
	}
	
	public boolean enNuestroCampo()
	{
		// A ball equally far from both goals counts as not in our half.
		if (Tools.distancia(this.pelota, this.miporteria) < Tools.distancia(this.pelota, this.suporteria))
			return true;
		else
			return false;
	}
	
	public Vec2 getMiporteria()
	{
		return this.miporteria;
	}
	
	public Vec2 getMiporteriaTop()
	{
		return new Vec2(this.miporteria.x, this.miporteria.y + Tools.TAM_PORTERIA / 2);
	}
	
	public Vec2 getMiporteriaBottom()
	{
		return new Vec2(this.miporteria.x, this.miporteria.y - Tools.TAM_PORTERIA / 2);
	}
	
	public Vec2 getSuporteria()
	{
		return (Vec2)this.suporteria.clone();
	}
	
	public Vec2 getSuporteriaTop()
	{
		return new Vec2(this.suporteria.x, this.suporteria.y + Tools.TAM_PORTERIA / 2);
	}
	
	public Vec2 getSuporteriaBottom()
	{
		return new Vec2(this.suporteria.x, this.suporteria.y - Tools.TAM_PORTERIA / 2);
	}
	
	public Vec2[] getCompis()
	{
		return this.compis;
	}
	
	public Vec2[] getEnemigos()
	{
		return this.enemigos;
	}
	
	public boolean soyIzquierdo()
	{
		if (this.miporteria.x < 0)
			return true;
		else
			return false;
	}
	
	public boolean soyDerecho()
	{
		if (this.miporteria.x > 0)
			return true;
		else
			return false;
	}
	
	public Vec2[] getAmigosEnemigos()
	{
		return Tools.union(this.compis, this.enemigos);
	}
	
	public boolean estoyEnParteSuperior()
	{
		// Positions with y up to 0.1 count as the lower part.
		if (this.miPosicion.y > 0.1)
			return true;
		else
			return false;
	}
	
	public boolean estoyEnParteInferior()
	{
		return !estoyEnParteSuperior();
	}
	
	public Vec2 detrasPelota()
	{
		return detrasPelota(this.getSuporteria());
	}
	
	public Vec2 delantePelota()
	{
		return delantePelota(this.getSuporteria());
	}

	public Vec2 detrasPelota(Vec2 punto)
	{
		Vec2 p2;
		// The vector from punto to the ball is cut to 0.06 and added to the ball, giving a point
		// beyond the ball, away from punto. Example: ball (0,0), punto (1,0) gives (-0.06,0).
		p2 = (Vec2)this.getPelota().clone();
		p2.sub(punto);
		p2.setr(0.06);
		p2.add(this.getPelota());

		return p2;
	}

	public Vec2 delantePelota(Vec2 punto)
	{
		Vec2 p2;
		p2 = (Vec2)this.getPelota().clone();
		p2.sub(punto);
		// The negative length turns the offset toward punto, so the point lies between the ball
		// and punto.
		p2.setr((-1) * 0.06);
		p2.add(this.getPelota());

		return p2;
	}

	public Vec2 nortePelota()
	{
		Vec2 p2;
		p2 = new Vec2(this.getPelota().x, this.getPelota().y + 0.06*2.5);

		return p2;
	}
	
	public Vec2 surPelota()
	{
		Vec2 p2;
		p2 = new Vec2(this.getPelota().x, this.getPelota().y - 0.06*2.5);

		return p2;
	}
	
	/**
	 * Turns the last displacement into a heading in (-π, π]. Example: velx=-1, vely=0 gives π; on
	 * the right side, π is added and taken modulo 2π, giving 0.
	 */
	public double anguloActual()
	{
		double result;
		if(this.velx==0)
		{
			if(this.vely>0)
			{
				result=Math.PI/2;
			}	
			else if(this.vely<0)
			{
				result=3*Math.PI/2;	
			}
			else
			{
				result=0;	
			}
				
		}
		else if(this.velx>0)
		{
			if(this.vely>=0)
				result=Math.atan(this.vely/this.velx);
			else
				result=Math.atan(this.vely/this.velx)+2*Math.PI;
		}
		else
		{
			result=Math.atan(this.vely/this.velx)+Math.PI;
		}
		
		if(this.soyDerecho())
		{
			result+=Math.PI;
			result%=2*Math.PI;
		}
		
		if(result>Math.PI)
			result-=2*Math.PI;
		
		return result;
	}
		
	 public int enemigoMasCercano()
	{
		int ret = 0;
		double dist = 9999;

		// Picks the smallest r; returns 0 when the array is empty or no r is below 9999.
		for(int i = 0; i < this.enemigos.length; i++)
		{
			if( (this.enemigos[i].r) < dist)
			{
				ret = i;
				dist = this.enemigos[i].r;
			}
		}
		return ret;
	}
	 
}
